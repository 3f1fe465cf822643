package com.RalriNor.Graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.RalriNor.LottoTastic.DrawingBallInfoHelper;
import com.RalriNor.LottoTastic.ResultHelper;

import java.util.ArrayList;
import java.util.Random;

// This is Main Controller Class for graphics
public class GraphicsController extends View
{
	/**
	 * The physics loop in onDraw stops once less than this fraction of the frame's unit of time is
	 * left, so tiny leftover steps don't keep it spinning.
	 */
	private final static float TIME_ROUNDOFF = 0.01f;
	private ArrayList<DrawingBallInfoHelper> eligibleBalls;
	private ArrayList<DrawingBallInfoHelper> eligibleMegaBalls;
    	float ballRadiusPixels;			// radius in pixels for the calculated size of the balls = .05 * containerCircle diameter 
	LotteryMode lotteryMode = LotteryMode.Normal; // Drawing normal balls or mega balls
	private BallChute ballChute; 	// Controller for balls in ball chute
	private ContainerCircle containerCircle; // Container Circle info
    	private final int CONTAINER_COLOR = 0x77DDDDDD;	// ARGB Color for containerCircle
	float minSpeed = 25;
	float maxSpeed = 65;
    	private final int MAX_BALL_TEXT_SIZE_PORTRAIT = 28;
    	private final int MIN_BALL_TEXT_SIZE_PORTRAIT = 22;
    	private final int BALL_RANDOM_ROTATION_MAX = 20;
	ArrayList<BallChute.StepHelper> stepsBallChute = new ArrayList<BallChute.StepHelper>();
	ArrayList<BallChute.StepHelper> stepMega = new ArrayList<BallChute.StepHelper>();
	int ballChosen = -1;
	int screenWidth, screenHeight, firstBallNumber, firstMegaBallNumber, ballColorIndex, megaBallColorIndex, finalBallTextSize, fontFace;
	int totalDrawableBalls;
	ArrayList<ResultHelper> results, resultsMega;
    	Context myContext;
	Random r = new Random();
		
	// Constructor
	public GraphicsController(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		myContext = context;
	}
	
	// Creates the containerCircle object
	public void initContainerCircle()
	{
		// Using a color with some alpha to see the background
		containerCircle = new ContainerCircle(CONTAINER_COLOR, getResources());	
	}
	
	// Once we know the layout dimensions, we calculate the coordinates of the containerCircle (center x and y and radius)
	public void setContainerCircleDimensions(int w, int h)
	{
		if (containerCircle != null)
		{
			containerCircle.set(w, h, ballRadiusPixels);
		
			// Ball radius is 5% of the container diameter, e.g. container radius 300 px gives 300 * 2
			// * 0.05 = 30 px.
			ballRadiusPixels = containerCircle.getRadius() * 2 * 0.05f; 
		}
	}

	// Initiates the graphics balls
	public void initGraphics(Context context, ArrayList<DrawingBallInfoHelper> eligibleBalls, ArrayList<DrawingBallInfoHelper> eligibleMegaBalls, ArrayList<ResultHelper> results, ArrayList<ResultHelper> resultsMega,
							int firstBallNumber, int nBalls, int firstMegaBallNumber, int nMegaBalls, int ballColorIndex, int megaBallColorIndex, int screenWidth, int screenHeight, int fontFace)
	{
		this.eligibleBalls = eligibleBalls;
		this.eligibleMegaBalls = eligibleMegaBalls;
		this.results = results;
		this.resultsMega = resultsMega;
		this.firstBallNumber = firstBallNumber;
		this.firstMegaBallNumber = firstMegaBallNumber;
		this.ballColorIndex = ballColorIndex;
		this.megaBallColorIndex = megaBallColorIndex;
		this.fontFace = fontFace;
		lotteryMode = LotteryMode.Normal;
		// Text size depends on the digit count of the highest number, e.g. first 1 with 99 balls
		// gives "99", two digits, so 28; reaching 100 gives 22.
		if (Integer.toString(firstBallNumber + nBalls - 1).length() <= 2 && Integer.toString(firstMegaBallNumber + nMegaBalls - 1).length() <= 2)
        {
            finalBallTextSize = MAX_BALL_TEXT_SIZE_PORTRAIT;
        }
        else
        {
	        finalBallTextSize = MIN_BALL_TEXT_SIZE_PORTRAIT;
        }
		// Landscape shrinks the text by 6 more, giving 22 or 16.
		if (screenWidth > screenHeight)
			finalBallTextSize -= 6;

		// initBalls reads the container bounds, ballRadiusPixels and finalBallTextSize, so the
		// container dimensions and text size must be set before this.
		initBalls(eligibleBalls, false, firstBallNumber, ballColorIndex);
		initBalls(eligibleMegaBalls, true, firstMegaBallNumber, megaBallColorIndex);

		ballChute = new BallChute(containerCircle, ballRadiusPixels, stepsBallChute, false, results.size(), resultsMega.size());
	}
	
	public static int convertDiptoPix(Context context, float dip)
    {
        // Convert the dps to pixels using the display metrics
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }   
	
	// Starting the trace from one position to position and know what ball that is drawing
	public void startChuteDisplay(boolean isMega, boolean picksRepeat, ArrayList<DrawingBallInfoHelper> eligibleBalls, ArrayList<DrawingBallInfoHelper> eligibleMegaBalls, ArrayList<ResultHelper> results, ArrayList<ResultHelper> resultsMega)
	{
		// A step other than -1 means a chute animation is still running; finish it and mark the
		// chute idle before starting the next one.
		if (ballChute.getCurrentStep() != -1) {
			ballChute.endChuteDisplay(stepsBallChute); 
			ballChute.setCurrentStep(-1);
		}
		if (isMega) 
		{
			lotteryMode = LotteryMode.MegaBall;
			// Mega results are scanned from the end, so the last slot that holds a chosen number
			// (not -1) is the one shown.
			for (int i=resultsMega.size()-1 ; i>=0 ; i--)
			{
				if (resultsMega.get(i).getChosenBallNumber() != -1)
				{
					ballChosen = resultsMega.get(i).getChosenBallNumber();
					// Ball number maps to list index by subtracting the first number, e.g. first 1
					// and chosen 7 gives index 6; the list must hold every number in order from
					// the first.
					int ballIndex = ballChosen-firstMegaBallNumber;
					ballChute.startChuteDisplay(picksRepeat, this.eligibleMegaBalls.get(ballIndex).getBallGraphics(), ballChosen, stepsBallChute );
                    
                    // Without repeats the drawn ball is hidden in the container; with repeats it
                    // keeps bouncing there too.
                    if (!picksRepeat) {
                    	eligibleMegaBalls.get(ballIndex).getBallGraphics().setShowBall(false);
                	}
					break;
				}
			}
		} 
		else 
		{
			// Find position of last ChosenBall to use index into eligible balls
			int lastResultIndex = -1;
			// Normal results fill from the front, so counting stops at the first -1; if none are
			// filled, nothing starts.
			for (int i=0 ; i<results.size() ; i++)
			{
				if (results.get(i).getChosenBallNumber() == -1)
					break;
				lastResultIndex++;
			}
			if (lastResultIndex != -1)
			{
				ballChosen = results.get(lastResultIndex).getChosenBallNumber();
				int ballIndex = ballChosen-firstBallNumber;
				ballChute.startChuteDisplay(picksRepeat, this.eligibleBalls.get(ballIndex).getBallGraphics(), ballChosen, stepsBallChute );	
				
				if (!picksRepeat) {
					eligibleBalls.get(ballIndex).getBallGraphics().setShowBall(false);
				}
			}
		}
		
	}

	/**
	 * True while the chute animation has a current step.
	 */
	public boolean isBallSelectionInProgress()
	{
		if (ballChute.getCurrentStep() != -1)
			return true;
		else
			return false;
	}

    // Draw all the components of the animations
	@Override
	protected void onDraw(Canvas canvas) 
	{
        float timeLeft = 1.0f;
        // Only every Nth visible pair is tested, with N random from 5 to 9, to cut the pair
        // checks; untested pairs pass through each other this frame.
        int onlyInteractWithSomeBalls = r.nextInt(5) + 5;
        int interactIndex = 0;
        float tMin;
        ArrayList<DrawingBallInfoHelper> balls;
        if (lotteryMode == LotteryMode.Normal)
            balls = eligibleBalls;
        else
            balls = eligibleMegaBalls;

        do {
            // Each pass advances every ball only to the earliest collision found, then repeats
            // with the time that remains.
            tMin = timeLeft;

            // Check for each pair of balls whether they collide
            for (int i = 0; i < balls.size(); ++i) 
            {
                for (int j = i + 1; j < balls.size(); ++j) 
                {
                    if (balls.get(i).getBallGraphics().isShowBall() && balls.get(j).getBallGraphics().isShowBall()) 
                    {
                        if ((interactIndex++ % onlyInteractWithSomeBalls) == 0)
                        {
                            balls.get(i).getBallGraphics().intersect(balls.get(j).getBallGraphics(), tMin);
                            if (balls.get(i).getBallGraphics().earliestCollisionResponse.t < tMin) 
                            {
                                tMin = balls.get(i).getBallGraphics().earliestCollisionResponse.t;
                            }
                        }
                    }
                }
            }

            // Check each ball against the walls
            for (int i = 0; i < balls.size(); ++i) 
            {
	            if (balls.get(i).getBallGraphics().isShowBall()) 
	            {
		            // TODO should do a check to see if ball is completely within circle and skip intersection algorithm to avoid extra work
		            balls.get(i).getBallGraphics().intersect(containerCircle, tMin);
		            if (balls.get(i).getBallGraphics().earliestCollisionResponse.t < tMin) 
		            {
			            tMin = balls.get(i).getBallGraphics().earliestCollisionResponse.t;
		            }
	            }
            }

            // Calculate the next position and resolve collisions
            for (int i = 0; i < balls.size(); ++i) 
            {
                if (balls.get(i).getBallGraphics().isShowBall()) 
                {
                    balls.get(i).getBallGraphics().update(tMin);
                }
            }
            timeLeft -= tMin;
        } 
        while (timeLeft > TIME_ROUNDOFF);

        // Draw the visible balls
        for (int i = 0; i < balls.size(); ++i) 
        {
            if (balls.get(i).getBallGraphics().isShowBall()) 
            {
                balls.get(i).getBallGraphics().draw(canvas, getResources());
            }
        }

        // Draw the chute, then move the balls in it along their animation steps
        ballChute.displayBallChute(canvas, CONTAINER_COLOR);
        ballChute.updatePositionOfBallsInChute(stepsBallChute, results, resultsMega, lotteryMode);

        ArrayList<BallGraphics> ballsInChute = ballChute.getBallsInChute();

        // Animating ball chute ball rotation
        for (int i = 0; i < ballsInChute.size(); ++i)
        {
            int angle = ballsInChute.get(i).getRotationAngle();
            // Rotation continues only while the angle is above i + 70 (20 * 3.5) and below 290 -
            // i, adding an integer-divided seventh of the delta each frame.
            if (angle > (i + BALL_RANDOM_ROTATION_MAX * 3.5) && angle < (290 - i)) 
            {
                ballsInChute.get(i).setRotationAngle(ballsInChute.get(i).getRotationDelta() / 7 + angle);
            }

            ballsInChute.get(i).draw(canvas, getResources());
        }

        // When we're done with the countdown loop and all the results have been selected, we can switch over to mega balls
        if (lotteryMode == LotteryMode.Normal && allBallsChosen(results) && ballChute.getCurrentStep() == -1)
        {
            lotteryMode = LotteryMode.MegaBall;
        }

        // Draw the container circle over everything once we've drawn the balls and inventory
        containerCircle.draw(canvas);

        // Pause before each update to reduce CPU usage
        try {
            // A 30 ms pause plus invalidate() keeps redrawing continuously; an interruption just
            // ends the pause early.
            Thread.sleep(30);
        } catch (InterruptedException e) {
        }

        // Request the next frame
        invalidate();
	}
	
	/**
	 * Results fill in order, so a filled last slot means all are chosen; an empty list counts as
	 * all chosen.
	 */
	private boolean allBallsChosen(ArrayList<ResultHelper> results)
	{
		if (results.size()-1 < 0)
			return true;
		else
			return results.get(results.size()-1).getChosenBallNumber() != -1;		
	}
	
	// Helper function that initiates the balls
	private void initBalls(ArrayList<DrawingBallInfoHelper> balls, boolean isMegaBall, int lowestBallNumber, int ballColorIndex)
	{
		Random r = new Random();
		// Some variables for minor speedup
		int xMinContainer = containerCircle.getxMin();
		int xMaxContainer = containerCircle.getxMax();
		int yMinContainer = containerCircle.getyMin();
		int yMaxContainer = containerCircle.getyMax();
		// Integer midpoint, e.g. xMin 10 and xMax 611 gives 601 / 2 = 300, plus 10 = 310.
		float xMidContainer = (xMaxContainer - xMinContainer)/2 + xMinContainer;
		float yMidContainer = (yMaxContainer - yMinContainer)/2 + yMinContainer;

		// Current biggest possible circle for the container is; Smallest(ContainerDiameter) / 2 - BallRadius
        // Added minus one px to avoid round off errors in ball drawing that draw partial balls past container with super tiny bit extra
		int maxRadius = (int) (Math.min(xMaxContainer-xMinContainer, yMaxContainer-yMinContainer)/2 - ballRadiusPixels);
		maxRadius--;
		int maxRadiusSquared = maxRadius * maxRadius;
		boolean found;

		Resources resources = getResources();
		for (int i = 0; i < balls.size(); ++i) 
        {
			// nextInt excludes its bound, so speed runs 25 to 64.
			float velocity = minSpeed + r.nextInt((int)(maxSpeed-minSpeed));

			float xBall = 0;
			float yBall = 0;
			found = false;

			// Only start balls near the bottom of the container
			int yMin = (int) (yMinContainer + (yMaxContainer - yMinContainer) * 0.85);
			// Positions are redrawn until they fall inside the reduced circle; the container width
			// and the band height must be positive for nextInt.
			while (!found)
			{
				xBall = r.nextInt(xMaxContainer-xMinContainer) + xMinContainer;
				yBall = r.nextInt(yMaxContainer-yMin) + yMin;

				// Compare squared distances to avoid sqrt
				// Pythagorean Theorem equation is c^2 = a^2 + b^2
				float a = xBall - xMidContainer;
				float b = yBall - yMidContainer;
				float cSquared = (a * a) + (b * b);
				if (cSquared < maxRadiusSquared)
					found = true;
			}
			// The ball number is the index plus the lowest number, which startChuteDisplay relies
			// on to find a ball by its number.
			balls.get(i).setBallGraphics(new BallGraphics(xBall, yBall,
								  ballRadiusPixels, velocity,
								  r.nextInt(180), i+lowestBallNumber, isMegaBall, resources, true,
								  r.nextInt(360), 0, r.nextInt(2), finalBallTextSize, BALL_RANDOM_ROTATION_MAX, ballColorIndex, fontFace ));
        }
	}
}
