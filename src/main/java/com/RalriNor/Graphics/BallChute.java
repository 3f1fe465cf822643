package com.RalriNor.Graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.RalriNor.LottoTastic.ResultHelper;

import java.util.ArrayList;

/**
 * Animates picked balls from the container down a five-segment chute and stacks them from the far
 * end back toward the container. The step list belongs to the caller and is passed into each call.
 */
public class BallChute
{
	/**
	 * The STEP constants are indices into stepsBallChute. FINAL_STEP is the same index as STEP5.
	 */
	final static int STEP1 = 0;
	final static int STEP2 = 1;
	final static int STEP3 = 2;
	final static int STEP4 = 3;
	final static int STEP5 = 4;
	final static int FINAL_STEP = STEP5;
	
	int endStep = STEP5;
		
	ArrayList<BallGraphics> ballsInChute = new ArrayList<BallGraphics>();
	
	private final float VELOCITY_HORIZONTAL =  0.35f;
	private final float VELOCITY_VERTICAL =    0.5f;
	
	int xMin, xMax, yMin, yMax;
	float ballRadius;
	float ballDiameter;
	boolean isMegaBall;
	int resultBalls;
	int resultMegaBalls;
	int currentStep = -1; //-1 if inactive.
	/**
	 * Only used for the zig-zag stacking once endStep reaches STEP1.
	 */
	boolean directionUp = true;
	
	float yPosEndChute;
	float xPosEndChute;
		
	/**
	 * stepsBallChute must be empty on entry. The constructor appends five steps and then addresses
	 * them as indices 0 to 4.
	 */
	public BallChute(ContainerCircle circle, float ballRadius, ArrayList<StepHelper> stepsBallChute, 
			boolean isMegaBall, int resultBalls, int resultMegaBalls)
	{
		this.xMin = circle.getxMin();		//kind of convenient referencing for chute class.
		this.xMax = circle.getxMax();
		this.yMin = circle.getyMin();
		this.yMax = circle.getyMax();
		
		this.ballRadius = ballRadius;
		this.ballDiameter = 2* ballRadius;
		this.isMegaBall = isMegaBall;
		this.resultBalls = resultBalls;
		this.resultMegaBalls =  resultMegaBalls;
		
		int width = xMax - xMin;
		
		// yPosEndChute is yMax + 5r and the drawn floor is one radius lower at yMax + 6r. That
		// matches getChuteHeight.
		yPosEndChute = yMax + 5 * ballRadius;		//just below lowest pos chute hits bottom of the container.
		
		///////////  STEP 1   ---  ball goes from its position towards the chute/////////////////////
		stepsBallChute.add(new StepHelper());  //this is step 1, index 0.
		stepsBallChute.get(STEP1).setxEnd(xMin + width / 2); //center of circle
		stepsBallChute.get(STEP1).setyEnd( yMax);		
		stepsBallChute.get(STEP1).setVelocity(VELOCITY_HORIZONTAL);
		
		
		////////// STEP 2  ---    ball drops into chute 1st stage//////////////////////////
		stepsBallChute.add(new StepHelper());
		stepsBallChute.get(STEP2).setxStart(xMin + width / 2); 	//center of circle
		stepsBallChute.get(STEP2).setyStart(yMax);
		stepsBallChute.get(STEP2).setxEnd( xMin + width / 2); 
		stepsBallChute.get(STEP2).setyEnd( yMax + 2 * ballRadius);
		stepsBallChute.get(STEP2).setVelocity(VELOCITY_VERTICAL);		
		initDistances(stepsBallChute.get(STEP2));

		
		// For example, xMax = 500, one mega ball and r = 10 give 500 - 20 - 20 - 5 = 455.
		xPosEndChute = xMax - resultMegaBalls * ballDiameter - ballDiameter - ballRadius / 2f;
		
		////////// STEP 3  ---    ball rolls to the right in chute 2nd stage, bouncing on the way (rotation)///		
		stepsBallChute.add(new StepHelper());
		stepsBallChute.get(STEP3).setxStart(xMin + width / 2 );
		// ballDiameter equals the 2 * ballRadius where step 2 ends, so step 3 starts exactly where
		// step 2 stops.
		stepsBallChute.get(STEP3).setyStart(yMax + ballDiameter);     
		stepsBallChute.get(STEP3).setxEnd( xMax - ballRadius);
		stepsBallChute.get(STEP3).setyEnd( yMax + ballDiameter);
		// Degrees added to the ball's rotation angle on each frame while this step runs.
		stepsBallChute.get(STEP3).setRotationDelta(35);
		stepsBallChute.get(STEP3).setRotationDirection(0);
		stepsBallChute.get(STEP3).setVelocity(0.85f * VELOCITY_HORIZONTAL);		
		initDistances(stepsBallChute.get(STEP3));
		
		////////// STEP 4  ---    ball drops down the right side of the chute////////////////
		stepsBallChute.add(new StepHelper());
		stepsBallChute.get(STEP4).setxStart( xMax - ballRadius  );     
		stepsBallChute.get(STEP4).setyStart(yMax + ballDiameter);     				//should always be same as end of step 3
		stepsBallChute.get(STEP4).setxEnd( xMax - ballRadius );  					//should always be same as end of step 3
		stepsBallChute.get(STEP4).setyEnd( yPosEndChute );  
		stepsBallChute.get(STEP4).setVelocity(VELOCITY_VERTICAL);		
		initDistances(stepsBallChute.get(STEP4));	
		
		////////// STEP 5  ---    ball rolls left along the bottom of the chute///////////////////
		stepsBallChute.add(new StepHelper());
		stepsBallChute.get(STEP5).setxStart( xMax - ballRadius  );    
		stepsBallChute.get(STEP5).setyStart(yPosEndChute);  //should always be same as end of step 4
		stepsBallChute.get(STEP5).setxEnd( xMin + ballRadius ); 
		stepsBallChute.get(STEP5).setyEnd( yPosEndChute);
		stepsBallChute.get(STEP5).setRotationDelta(25);
		stepsBallChute.get(STEP5).setRotationDirection(1);
		// 0.7 * 0.35 = 0.245 px per ms along the chute floor.
		stepsBallChute.get(STEP5).setVelocity(0.7f * VELOCITY_HORIZONTAL);		
		initDistances(stepsBallChute.get(STEP5));	
		
		endStep = STEP5;
		
	}
	
	public ArrayList<BallGraphics> getBallsInChute()
	{
		return ballsInChute;
	}
	
	public int getCurrentStep() {
		return currentStep;
	}

	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
	}

	public int getxMin() 
	{
		return xMin;
	}


	public void setxMin(int xMin) 
	{
		this.xMin = xMin;
	}


	public int getxMax() 
	{
		return xMax;
	}


	public void setxMax(int xMax) 
	{
		this.xMax = xMax;
	}

	public float getxPosEndChute() 
	{
		return xPosEndChute;
	}
	

	public void setxPosEndChute(float xPosEndChute) 
	{
		this.xPosEndChute = xPosEndChute;
	}
	
	public float getyPosEndChute() 
	{
		return yPosEndChute;
	}
	

	public void setyPosEndChute(float yPosEndChute) 
	{
		this.yPosEndChute = yPosEndChute;
	}

	public int getyMax() 
	{
		return yMax;
	}


	public void setyMax(int yMax) 
	{
		this.yMax = yMax;
	}


	public int getyMin() 
	{
		return yMin;
	}


	public void setyMin(int yMin) 
	{
		this.yMin = yMin;
	}
	
	/**
	 * Matches the drawn chute, whose floor is at yMax + 6r.
	 */
	public static float getChuteHeight(float ballRadius)
	{
		return 6 * ballRadius;	
	}
	
	
	public void displayBallChute(Canvas canvas, int ballChuteColor)
	{
		Paint paint = new Paint();
		paint.setColor(ballChuteColor);
		
		int width = xMax - xMin;
		//draw the chute
		Path chute = new Path();
		// Starts 2 px above yMax so the chute overlaps the container edge. The inner walls sit one
		// radius either side of centre, which leaves a passage one ball wide.
		chute.moveTo(xMin + width / 2 - ballRadius, yMax - 2); //init position - middle at bottom of container
		chute.lineTo(xMin + width / 2 - ballRadius, yMax + 3 * ballRadius);		//down the left side of the middle
		chute.lineTo(xMax - 2 * ballRadius, yMax + 3 * ballRadius); //line horizontal to right edge
		chute.lineTo(xMax - 2 * ballRadius, yMax + 4 * ballRadius);		//drop down
		chute.lineTo(xMin + 1 , yMax + 4 * ballRadius);    		//line horizontal to left edge
		chute.lineTo(xMin + 1, yPosEndChute + ballRadius  );		//down to bottom of chute

		// yPosEndChute + r is one radius below the resting centre of the bottom row of balls.
		chute.lineTo(xMax, yPosEndChute +  ballRadius);		//full horizontal at bottom of chute
		chute.lineTo(xMax, yMax + ballRadius);		//full vertical - right side
		
		chute.lineTo(xMin + width / 2 + ballRadius, yMax + ballRadius);		//back to the middle
		chute.lineTo(xMin + width / 2 + ballRadius, yMax - 2 );		//line up - center chute vertical
		chute.lineTo(xMin + width / 2 - ballRadius, yMax - 2);		//return to starting point

		chute.lineTo(xMin + width / 2 - ballRadius, yMax - 2);		//back to start
		
		canvas.drawPath(chute, paint);
	}
	

	/**
	 * Builds a new BallGraphics from the picked ball's values for the chute to move. Setting
	 * currentStep to STEP1 is what lets updatePositionOfBallsInChute begin animating it.
	 */
	public void startChuteDisplay(Boolean picksRepeat, BallGraphics ball, int ballChosen, ArrayList<StepHelper> stepsBallChute)
	{	
		//create the first position data for the ball with its initial values
		initStep1(ball.getX(), ball.getY(), ballChosen, stepsBallChute);
		currentStep = STEP1;
		
		ballsInChute.add(new BallGraphics(ball.getX(), ball.getY(), ball.getRadius(), ball.getSpeed(), ball.getAngleInDegree(), ball.getBallNumber(), 
				ball.isMega(), ball.getResources(), ball.isShowBall(), 
				ball.getRotationAngle(), ball.getRotationDelta(), ball.getRotationDirection(),
				ball.getTextSize(), ball.getRandomRotationMax(), ball.getBallColorIndex(), ball.getFontFace() ));  
											//add the ball to be displayed in chute
		
		
	}//end startChuteDisplay

	
	public boolean isChuteStep1()
	{
		if (currentStep == STEP1)
			return true;
		else
			return false;
	}
	
	//method is called when initiating a pick, to initialize the step from the chosen position to the top
	//of the chute
	private void initStep1(float ballXPos, float ballYPos, int ballChosen, ArrayList<StepHelper> stepsBallChute)
	{
		// Step 1 runs from wherever the ball was picked, so its distance and direction can only be
		// worked out now.
		stepsBallChute.get(STEP1).setxStart(ballXPos);  		//initialize step 0 to be the actual ball position
		stepsBallChute.get(STEP1).setyStart(ballYPos);
		
		stepsBallChute.get(STEP1).setTimeStart( System.currentTimeMillis());
		
		initDistances( stepsBallChute.get(STEP1));
	}
	
	//this method takes the start and end points and determines the distance between the points in x and y
	//along with the x and y components of the unit vector pointing from start to end
	private void initDistances( StepHelper stepHelper)
	{
		float xDist = stepHelper.getxEnd() - stepHelper.getxStart();
		float yDist = stepHelper.getyEnd() - stepHelper.getyStart();
		//sqrt(a*a + b*b) = c
		stepHelper.setdX(xDist);
		stepHelper.setdY(yDist);
		float distance = (float) Math.sqrt(xDist * xDist + yDist * yDist);
		stepHelper.setDistance( distance);
		//component of unit vector for x and y i.e. angle
		
		float unitVectorX;
		float unitVectorY;
		
		// A zero-length step gets a zero direction, so the ball stays at its start point instead
		// of dividing by zero. velocityX and velocityY hold direction only; speed is in velocity.
		if (distance < 0.001) //guard against divide by zero
		{
			unitVectorX = 0;
			unitVectorY = 0;
		}
		else
		{
			unitVectorX = (xDist / distance);
			unitVectorY = (yDist / distance);
		}
		
		stepHelper.setVelocityX(unitVectorX);
		stepHelper.setVelocityY(unitVectorY);
	
	}
	
	/**
	 * 
	 * @param currentTimeFromStart	//current time in milliseconds
	 * @param ball					//the ball moving in the chute; its rotation is updated
	 * @return						//the next position of the ball and whether the chute animation is complete
	 */
	public PositionHelper getNextChutePosition(long currentTimeFromStart, BallGraphics ball, ArrayList<StepHelper> stepsBallChute, 
			ArrayList<ResultHelper> results, ArrayList<ResultHelper> resultsMega, LotteryMode lotteryMode)
	{
		float posX;
		float	posY;
		boolean ballChuteAnimationComplete = false;
		
		// Elapsed milliseconds times the step's velocity in pixels per millisecond gives the
		// distance along the step. For example, 100 ms at 0.35 gives 35 px.
		long tDelta = (currentTimeFromStart - stepsBallChute.get(currentStep).getTimeStart() );
		
		//time * velocity
		float distanceTraveledSinceLastStep = tDelta * stepsBallChute.get(currentStep).getVelocity();
		
		// Overshooting the step snaps the ball to the exact end point. The step change below
		// happens in the same frame.
		if (distanceTraveledSinceLastStep > stepsBallChute.get(currentStep).getDistance())//past the end of this step
		{
			//clamp position to the full distance of this step
			distanceTraveledSinceLastStep = stepsBallChute.get(currentStep).getDistance(); 
			posX = stepsBallChute.get(currentStep).getxStart() + (stepsBallChute.get(currentStep).getVelocityX()) * distanceTraveledSinceLastStep;
			posY = stepsBallChute.get(currentStep).getyStart() + (stepsBallChute.get(currentStep).getVelocityY()) * distanceTraveledSinceLastStep;
			
			boolean done = false;
			// endStep is the step where the current ball comes to rest. It only moves down as the
			// chute fills, so each new ball stops one slot short of the one before.
			if ( currentStep == endStep )
			{
				done = true;
				//set the current step end point to the actual ball position
				stepsBallChute.get(currentStep).setxEnd(posX);
				stepsBallChute.get(currentStep).setyEnd(posY);
				
				if (currentStep >= STEP5)
				{
					//next ball stops one ball further to the right
					stepsBallChute.get(currentStep).setxEnd( stepsBallChute.get(currentStep).getxEnd() + ballDiameter);
					//reinitialize
					initDistances(stepsBallChute.get(currentStep));
					
					//if this step is filled up, stack into the previous step
					if (stepsBallChute.get(currentStep).getxEnd() >= stepsBallChute.get(currentStep).getxStart() )
					{
						endStep = endStep - 1;
						// Raised one diameter so the ball rests on top of the bottom row.
						stepsBallChute.get(endStep).setyEnd(  yPosEndChute - ballDiameter  );		
						initDistances( stepsBallChute.get(endStep));
					}
				}
				else if (currentStep == STEP4)
				{
					//next ball stops one ball higher
					stepsBallChute.get(currentStep).setyEnd( stepsBallChute.get(currentStep).getyEnd() - ballDiameter);
					//reinitialize
					initDistances(stepsBallChute.get(currentStep));
					
					//if this step is filled up, stack into the previous step
					if (stepsBallChute.get(currentStep).getyEnd() <= stepsBallChute.get(currentStep).getyStart() )
					{
						endStep = endStep - 1;
						
						// One diameter left of the drop column, which is at xMax - r.
						stepsBallChute.get(endStep ).setxEnd( getxMax() -ballDiameter- ballRadius);		
						initDistances( stepsBallChute.get(endStep));
					}
				}
				else if (currentStep == STEP3)	//to the left
				{
					//next ball stops one ball further to the left
					stepsBallChute.get(currentStep).setxEnd( stepsBallChute.get(currentStep).getxEnd() - ballDiameter);
					//reinitialize
					initDistances(stepsBallChute.get(currentStep));
					
					//if this step is filled up, stack into the previous step
					if (stepsBallChute.get(currentStep).getxEnd() <= stepsBallChute.get(currentStep).getxStart() )
					{
						endStep = endStep - 1;
						stepsBallChute.get(endStep ).setyEnd(  getyMax());	
						initDistances( stepsBallChute.get(endStep));

					}
				}
				else if (currentStep == STEP2)	//goes straight up
				{
					//next ball stops one ball higher
					stepsBallChute.get(currentStep).setyEnd( stepsBallChute.get(currentStep).getyEnd() - ballDiameter);
					//reinitialize
					initDistances(stepsBallChute.get(currentStep));
					
					//if this step is filled up, stack into the previous step
					if (stepsBallChute.get(currentStep).getyEnd() <= stepsBallChute.get(currentStep).getyStart() )
					{
						endStep = endStep - 1;
						stepsBallChute.get(endStep ).setyEnd(  getyMax() - ballDiameter);	
					}
				}
			   else if (directionUp)
				{
				   	if(stepsBallChute.get(currentStep).getyEnd() - ballDiameter - ballRadius <= getyMin())	//if out of container in Y axis
					{
						stepsBallChute.get(currentStep).setxEnd( stepsBallChute.get(currentStep).getxEnd() + ballDiameter);
				   		directionUp = !directionUp;
					}
					else
					{
						stepsBallChute.get(currentStep).setyEnd( stepsBallChute.get(currentStep).getyEnd() - ballDiameter);    		
					}
				   	initDistances(stepsBallChute.get(currentStep));
				}
				else
				{
				   	if(stepsBallChute.get(currentStep).getyEnd() + ballDiameter + ballRadius >= getyMax())	//if out of container in Y axis
					{
				   		stepsBallChute.get(currentStep).setxEnd(  stepsBallChute.get(currentStep).getxEnd() + ballDiameter);
						directionUp = !directionUp;
					}
					else
					{
						stepsBallChute.get(currentStep).setyEnd( stepsBallChute.get(currentStep).getyEnd() + ballDiameter);
					}
				   	initDistances(stepsBallChute.get(currentStep));
				}
				
			}
			else
			{
				// The step ended but this ball rests further along, so move on to the next step.
				// Going past FINAL_STEP ends the animation.
				currentStep++;
				if (currentStep > FINAL_STEP)
				{
					currentStep = -1;
				}
			}
			
			
			if (done)
				currentStep = -1;
			if (currentStep == -1 || currentStep > FINAL_STEP)
			{
				ballChuteAnimationComplete = true;
				currentStep = -1;
			}
			else
			{
				// The next step is timed from now, not from currentTimeFromStart. Time that ran
				// past the end of the finished step is not carried over.
				stepsBallChute.get(currentStep).setTimeStart( System.currentTimeMillis( ));
				ball.setRotationDelta(stepsBallChute.get(currentStep).getRotationDelta());
				ball.setRotationDirection(stepsBallChute.get(currentStep).getRotationDirection());
			}
			
		}
		else
		{
			posX = stepsBallChute.get(currentStep).getxStart() + (stepsBallChute.get(currentStep).getVelocityX()) * distanceTraveledSinceLastStep;
			posY = stepsBallChute.get(currentStep).getyStart() + (stepsBallChute.get(currentStep).getVelocityY()) * distanceTraveledSinceLastStep;
		}				
		
		// Rotation advances on every frame, even after the step change. The modulo keeps the angle
		// under 360 for positive deltas.
		ball.setRotationAngle((ball.getRotationAngle() + ball.getRotationDelta() ) % 360);
		
		return new PositionHelper(posX, posY, ballChuteAnimationComplete);		//return the new position in x,Y
		
	}//end getNextChutePosition
	
	/**
	 * Lines every chute ball along the bottom from the left, one diameter apart. For example, xMin
	 * = 0, r = 10 and an offset of 2 give 1 + 10 + 40 + 10 = 61 for the first ball, then 81, then
	 * 101.
	 */
	public void endChuteDisplay(int ballsToOffset)
	{
		//this offset determines where the first end of chute pick position is: 0, 1 ball over or 2 balls over 
		//initialize to the first position
		float xAdjust = 1 + xMin + ballRadius  //starting position
				+ ballsToOffset * (ballDiameter);	//all the spaces	
		
		//if offset, we need to move them to the right
		if (ballsToOffset != 0)																		
		{
			// Any offset adds an extra half ball of space before the first ball.
			xAdjust = xAdjust + ballRadius;				
		}
		
		for (int i = 0; i < ballsInChute.size(); i++)
		{
			ballsInChute.get(i).setX(xAdjust);
			ballsInChute.get(i).setY(yPosEndChute);
			xAdjust = xAdjust + ballDiameter;
		}
	}
	
	/**
	 * Puts the newest ball straight at endStep's end point without animating it, then moves the
	 * stop point on. This repeats the stacking in getNextChutePosition, so both copies must change
	 * together or the slots will drift apart.
	 */
	public void endChuteDisplay(ArrayList<StepHelper> stepsBallChute)
	{
		int chuteBallIndex = ballsInChute.size() - 1;
				
		ballsInChute.get(chuteBallIndex).setX(stepsBallChute.get(endStep).getxEnd());
		ballsInChute.get(chuteBallIndex).setY(stepsBallChute.get(endStep).getyEnd());
		
		if (endStep >= STEP5)
		{
			//next ball stops one ball further to the right
			stepsBallChute.get(endStep).setxEnd( stepsBallChute.get(endStep).getxEnd() + ballDiameter);
			//reinitialize
			initDistances(stepsBallChute.get(endStep));
			
			//if this step is filled up, stack into the previous step
			if (stepsBallChute.get(endStep).getxEnd() >= stepsBallChute.get(endStep).getxStart() )
			{
				endStep = endStep - 1;
				stepsBallChute.get(endStep).setyEnd(  yPosEndChute - ballDiameter);		
				initDistances( stepsBallChute.get(endStep));
			}
		}
		else if (endStep == STEP4)
		{
			//next ball stops one ball higher
			stepsBallChute.get(endStep).setyEnd( stepsBallChute.get(endStep).getyEnd() - ballDiameter);
			//reinitialize
			initDistances(stepsBallChute.get(endStep));
			
			//if this step is filled up, stack into the previous step
			if (stepsBallChute.get(endStep).getyEnd() <= stepsBallChute.get(endStep).getyStart() )
			{
				endStep = endStep - 1;
				
				stepsBallChute.get(endStep ).setxEnd( getxMax() -ballDiameter- ballRadius);		
				initDistances( stepsBallChute.get(endStep));
			}
		}
		else if (endStep == STEP3)	//to the left
		{
			//next ball stops one ball further to the left
			stepsBallChute.get(endStep).setxEnd( stepsBallChute.get(endStep).getxEnd() - ballDiameter);
			//reinitialize
			initDistances(stepsBallChute.get(endStep));
			
			//if this step is filled up, stack into the previous step
			if (stepsBallChute.get(endStep).getxEnd() <= stepsBallChute.get(endStep).getxStart() )
			{
				endStep = endStep - 1;
				stepsBallChute.get(endStep ).setyEnd(  getyMax());	
				initDistances( stepsBallChute.get(endStep));
			}
		}
		else if (endStep == STEP2)	//goes straight up
		{
			//next ball stops one ball higher
			stepsBallChute.get(endStep).setyEnd( stepsBallChute.get(endStep).getyEnd() - ballDiameter);
			//reinitialize
			initDistances(stepsBallChute.get(endStep));
			
			//if this step is filled up, stack into the previous step
			if (stepsBallChute.get(endStep).getyEnd() <= stepsBallChute.get(endStep).getyStart() )
			{
				endStep = endStep - 1;
				
				stepsBallChute.get(endStep ).setyEnd(  getyMax() - ballDiameter);	
			}
		}
	   else if (directionUp)
		{
		   	if(stepsBallChute.get(endStep).getyEnd() - ballDiameter - ballRadius <= getyMin())	//if out of container in Y axis
			{
				stepsBallChute.get(endStep).setxEnd( stepsBallChute.get(endStep).getxEnd() + ballDiameter);
		   		directionUp = !directionUp;
			}
			else
			{
				stepsBallChute.get(endStep).setyEnd( stepsBallChute.get(endStep).getyEnd() - ballDiameter);    		
			}
		   	initDistances(stepsBallChute.get(endStep));
		}
		else
		{
		   	if(stepsBallChute.get(endStep).getyEnd() + ballDiameter + ballRadius >= getyMax())	//if out of container in Y axis
			{
		   		stepsBallChute.get(endStep).setxEnd(  stepsBallChute.get(endStep).getxEnd() + ballDiameter);
				directionUp = !directionUp;
			}
			else
			{
				stepsBallChute.get(endStep).setyEnd( stepsBallChute.get(endStep).getyEnd() + ballDiameter);
			}
		   	initDistances(stepsBallChute.get(endStep));
		}
	}
	
	//moves the most recently added ball in the chute along its path
	public void updatePositionOfBallsInChute(ArrayList<StepHelper> stepsBallChute, ArrayList<ResultHelper> results,
			ArrayList<ResultHelper> resultsMega, LotteryMode lotteryMode)
	{
		// Only the most recently added ball moves. Earlier balls keep their resting positions.
		if (ballsInChute.size() > 0 && getCurrentStep() != -1)
		{
			long currentTime = System.currentTimeMillis();
			PositionHelper position = getNextChutePosition(currentTime, ballsInChute.get(ballsInChute.size() - 1),
					stepsBallChute, results, resultsMega, lotteryMode);
			ballsInChute.get(ballsInChute.size() - 1).setX(position.getPosX());
			ballsInChute.get(ballsInChute.size() - 1).setY(position.getPosY());
		}
	}
	
	class PositionHelper
	{
		float posX;
		float posY;
		boolean ballChuteAnimationComplete;  //if this has got to the end of its journey in the chute and everything's set
		
		public boolean isBallChuteAnimationComplete() {
			return ballChuteAnimationComplete;
		}
		public void setBallChuteAnimationComplete(boolean ballChuteAnimationComplete) {
			this.ballChuteAnimationComplete = ballChuteAnimationComplete;
		}
		public PositionHelper(float posX, float posY, boolean ballChuteAnimationComplete) {
			this.posX = posX;
			this.posY = posY;
			this.ballChuteAnimationComplete = ballChuteAnimationComplete;
		}
		public float getPosX() {
			return posX;
		}
		public void setPosX(float posX) {
			this.posX = posX;
		}
		public float getPosY() {
			return posY;
		}
		public void setPosY(float posY) {
			this.posY = posY;
		}
		
	}
	
	class StepHelper
	{
		float xStart;
		float yStart;
		float xEnd;
		float yEnd;
		float distance;
		float velocity;
		float dX;
		float dY;
		float velocityX;	//component of unit vector
		float velocityY;
		long timeForThisStep;
		long timeStart;
		int rotationDelta;
		int rotationDirection;
		
		public float getdX() {
			return dX;
		}
		public void setdX(float dX) {
			this.dX = dX;
		}
		public float getdY() {
			return dY;
		}
		public void setdY(float dY) {
			this.dY = dY;
		}
		public float getxStart() {
			return xStart;
		}
		public void setxStart(float xStart) {
			this.xStart = xStart;
		}
		public float getyStart() {
			return yStart;
		}
		public void setyStart(float yStart) {
			this.yStart = yStart;
		}
		public float getxEnd() {
			return xEnd;
		}
		public void setxEnd(float xEnd) {
			this.xEnd = xEnd;
		}
		public float getyEnd() {
			return yEnd;
		}
		public void setyEnd(float yEnd) {
			this.yEnd = yEnd;
		}
		public float getDistance() {
			return distance;
		}
		public void setDistance(float distance) {
			this.distance = distance;
		}
		public float getVelocityX() {
			return velocityX;
		}
		public void setVelocityX(float velocityX) {
			this.velocityX = velocityX;
		}
		public float getVelocityY() {
			return velocityY;
		}
		public void setVelocityY(float velocityY) {
			this.velocityY = velocityY;
		}
		public float getVelocity() {
			return velocity;
		}
		public void setVelocity(float velocity) {
			this.velocity = velocity;
		}
		public long getTimeForThisStep() {
			return timeForThisStep;
		}
		public void setTimeForThisStep(long timeForThisStep) {
			this.timeForThisStep = timeForThisStep;
		}
		public long getTimeStart() {
			return timeStart;
		}
		public void setTimeStart(long timeStart) {
			this.timeStart = timeStart;
		}
		public int getRotationDirection() {
			return rotationDirection;
		}
		public void setRotationDirection(int rotationDirection) {
			this.rotationDirection = rotationDirection;
		}
		public int getRotationDelta() {
			return rotationDelta;
		}
		public void setRotationDelta(int rotationDelta) {
			this.rotationDelta = rotationDelta;
		}
		
		
	}
}
