package com.RalriNor.Graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.RalriNor.LottoTastic.Utilities;
import com.RalriNor.LottoTastic.UtilityBallColor;

import java.util.Random;

/**
 * A ball that moves inside a ContainerCircle and bounces off it and off other balls, drawn as a
 * drawable with its number spinning on top. Each ball owns its own CollisionResponse objects so a
 * step can test many collisions without allocating new ones.
 */
public class BallGraphics {
    // Random number generator
    Random r=new Random();

    // Response to earliest collision with other objects (containers and balls)
    CollisionResponse earliestCollisionResponse=new CollisionResponse();

    // Temporary response for use with intersect() methods
    private CollisionResponse tempResponse=new CollisionResponse();
    /**
     * Filled together with anotherResponse by one pair test: this ball's result and the other
     * ball's result.
     */
    private CollisionResponse thisResponse=new CollisionResponse();
    private CollisionResponse anotherResponse=new CollisionResponse();

    // Ball position (x, y coordinates) and velocity (speedX and speedY)
    float x, y;
    float speedX, speedY;

    // Radius of the ball
    float radius;

    // Angle (in degrees) of motion
    float angleInDegree;

    // Number that's visible on the ball
    int ballNumber;

    // Is a mega ball?
    boolean isMega;

    // The interface to application resources for the ball drawable
    Resources resources;

    // True if the ball should be shown
    boolean showBall;

    // Rotation angle for the ball number
    int rotationAngle;

    // How much to rotate (if at all) on each step
    int rotationDelta;

    // Direction in which the text rotates
    int rotationDirection;

    // The ball's text size
    int textSize;

    // Upper bound for the random rotation delta picked on each collision
    int randomRotationMax;

    // Ball color index (0 picks a random color)
    int ballColorIndex;

    // Font used for the ball number
    int fontFace;

    // Ball number as a String
    String ballNumberString;

    // Paint used for the ball number text
    private Paint paint;

    // The drawable to use for the ball
    Drawable ballDrawable;

    // Offsets used to center the ball number text on the ball
    float textOffsetX;
    float textOffsetY;

    /**
     * The angle is in degrees with the y axis pointing up. A ballColorIndex of 0 picks a random
     * color; any other value is passed to UtilityBallColor.getBallColor.
     */
    public BallGraphics(float x, float y, float radius, float speed, float angleInDegree, int ballNumber, boolean isMega,
                        Resources resources, boolean showBall, int rotationAngle, int rotationDelta, int rotationDirection,
                        int textSize, int randomRotationMax, int ballColorIndex, int fontFace) {
        this.x = x;
        this.y = y;
        // Splits speed into components. Screen y grows downward, so speedY is negated. For
        // example, speed 10 at 90 degrees gives speedX of about 0 and speedY of -10, which moves
        // the ball up the screen.
        this.speedX = (float) (speed * Math.cos(Math.toRadians(angleInDegree)));
        this.speedY = -speed * (float) Math.sin(Math.toRadians(angleInDegree));
        this.radius = radius;
        this.angleInDegree = angleInDegree;
        this.ballNumber = ballNumber;
        this.isMega = isMega;
        this.resources=resources;
        this.showBall=showBall;
        this.rotationAngle=rotationAngle;
        this.rotationDelta=rotationDelta;
        this.rotationDirection=rotationDirection;
        this.textSize=textSize;
        this.randomRotationMax=randomRotationMax;
        this.ballColorIndex=ballColorIndex;
        this.fontFace=fontFace;

        // Set the ball number string
        this.ballNumberString=Integer.toString(ballNumber);

        // Create the paint we'll use to draw the ball number on the ball
        paint=new Paint();

        // Save the ball color...randomize if we're instructed to do so
        if (ballColorIndex==0) {
            // Get a random ball color from the helper
            UtilityBallColor.BallColorHelper ballColorHelper=UtilityBallColor.getRandomBallColor();

            // Get the drawable (bitmap) to use for the ball and set the paint color for the text
            ballDrawable=resources.getDrawable(ballColorHelper.getBallDrawable());
            paint.setColor(ballColorHelper.getTextColor());
        } else {
            // Get the drawable (bitmap) to use for the ball and the paint color for the text
            // based on the value of the ball color index
            UtilityBallColor.BallColorHelper ballColorHelper=UtilityBallColor.getBallColor(ballColorIndex);
            ballDrawable=resources.getDrawable(ballColorHelper.getBallDrawable());
            paint.setColor(ballColorHelper.getTextColor());
        }

        // Calculate the offset of the ball number string
        Rect bounds=new Rect();

        // Set the typeface and text size
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Utilities.getFontFace(fontFace)));
        paint.setTextSize(textSize);

        paint.setUnderlineText(true);

        // The text offsets are computed only here. setTextSize, setPaint and setBallNumberString
        // do not recompute them.
        paint.getTextBounds(ballNumberString, 0, ballNumberString.length(), bounds);
        // Drawing at -centerX centres the glyphs horizontally on the translated origin.
        textOffsetX=bounds.centerX();
        // Text bounds are measured from the baseline, so top is negative. For top=-30 and
        // bottom=2, the height is 32 and the offset is 16-2=14, which spans the glyphs from -16 to
        // 16 around the centre.
        textOffsetY=(bounds.height()/2.0f)-bounds.bottom;
    }

    public int getRandomRotationMax() {
        return randomRotationMax;
    }

    public void setRandomRotationMax(int randomRotationMax) {
        this.randomRotationMax = randomRotationMax;
    }

    public float getSpeedX() {
        return speedX;
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public void setBallNumber(int ballNumber) {
        this.ballNumber = ballNumber;
    }

    public String getBallNumberString() {
        return ballNumberString;
    }

    public void setBallNumberString(String ballNumberString) {
        this.ballNumberString = ballNumberString;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getTextOffsetX() {
        return textOffsetX;
    }

    public void setTextOffsetX(float textOffsetX) {
        this.textOffsetX = textOffsetX;
    }

    public float getTextOffsetY() {
        return textOffsetY;
    }

    public void setTextOffsetY(float textOffsetY) {
        this.textOffsetY = textOffsetY;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Drawable getBallDrawable() {
        return ballDrawable;
    }

    public void setBallDrawable(Drawable ballDrawable) {
        this.ballDrawable = ballDrawable;
    }

    public Random getR() {
        return r;
    }

    public void setR(Random r) {
        this.r = r;
    }

    public CollisionResponse getEarliestCollisionResponse() {
        return earliestCollisionResponse;
    }

    public void setEarliestCollisionResponse(CollisionResponse earliestCollisionResponse) {
        this.earliestCollisionResponse = earliestCollisionResponse;
    }

    public CollisionResponse getTempResponse() {
        return tempResponse;
    }

    public void setTempResponse(CollisionResponse tempResponse) {
        this.tempResponse = tempResponse;
    }

    public CollisionResponse getThisResponse() {
        return thisResponse;
    }

    public void setThisResponse(CollisionResponse thisResponse) {
        this.thisResponse = thisResponse;
    }

    public CollisionResponse getAnotherResponse() {
        return anotherResponse;
    }

    public void setAnotherResponse(CollisionResponse anotherResponse) {
        this.anotherResponse = anotherResponse;
    }

    public int getRotationDirection() {
        return rotationDirection;
    }

    public void setRotationDirection(int rotationDirection) {
        this.rotationDirection = rotationDirection;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public int getRotationDelta() {
        return rotationDelta;
    }

    public void setRotationDelta(int rotationDelta) {
        this.rotationDelta = rotationDelta;
    }

    public boolean isShowBall() {
        return showBall;
    }

    public void setShowBall(boolean showBall) {
        this.showBall = showBall;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getBallNumberText() {
        return ballNumberString;
    }

    public float getAngleInDegree() {
        return angleInDegree;
    }

    public void setAngleInDegree(float angleInDegree) {
        this.angleInDegree = angleInDegree;
    }

    public boolean isMega() {
        return isMega;
    }

    public void setMega(boolean mega) {
        isMega = mega;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public int getBallColorIndex() {
        return ballColorIndex;
    }

    public void setBallColorIndex(int ballColorIndex) {
        this.ballColorIndex = ballColorIndex;
    }

    public int getFontFace() {
        return fontFace;
    }

    public void setFontFace(int fontFace) {
        this.fontFace = fontFace;
    }

    /**
     * The drawable bounds are truncated to int. The number is drawn after the ball so it appears
     * on top.
     */
    public void draw(Canvas canvas, Resources resources) {

        // Place the bitmap centered at x, y and draw it
        ballDrawable.setBounds((int)(x-radius), (int)(y-radius), (int)(x+radius), (int)(y+radius));
        ballDrawable.draw(canvas);

        // Rotate the ball number (if instructed to) and render it on the canvas
        canvas.save();
        // save/restore keeps this translate and rotate from affecting anything drawn later on the
        // same canvas.
        canvas.translate(x, y);
        // A positive canvas angle rotates clockwise, so direction 0 turns clockwise and any other
        // value turns counterclockwise.
        canvas.rotate(rotationDirection==0 ? getRotationAngle() : -getRotationAngle());

        // Center the text at point x, y (0, 0 will now be (x, y) after the translate)
        canvas.drawText(this.getBallNumberText(), -textOffsetX, textOffsetY, paint);
        canvas.restore();
    }

    // Magnitude of the velocity vector
    public float getSpeed() {
        return (float)Math.sqrt(speedX * speedX + speedY * speedY);
    }

    // Direction of motion in degrees (y axis pointing up)
    public float getMoveAngle() {
        // This reverses the constructor's conversion and returns -180..180. For example, speedX 0
        // and speedY -10 give 90.
        return (float) Math.toDegrees(Math.atan2(-speedY, speedX));
    }

    // Intersect the ball with the container circle and if we get an earlier collision response, save it
    public void intersect(ContainerCircle circle, float timeLimit) {
        // Expects earliestCollisionResponse to have been reset by the previous update(). Otherwise
        // a stale earlier time would win.
        CollisionPhysics.pointIntersectsCircleOuter(x, y, speedX, speedY, radius,
                circle.centerX, circle.centerY, circle.radius, timeLimit, tempResponse);
        if (tempResponse.t<earliestCollisionResponse.t) {
            earliestCollisionResponse.copy(tempResponse);
        }
    }

    // Intersect the ball with another ball and save the results
    public void intersect(BallGraphics another, float timeLimit) {
        // Updates both balls from one test, so each pair needs checking only once per step.
        CollisionPhysics.pointIntersectsMovingPoint(x, y, speedX, speedY, radius,
                another.x, another.y, another.speedX, another.speedY, another.radius, timeLimit, thisResponse, anotherResponse);
        if (anotherResponse.t <another.earliestCollisionResponse.t) {
            another.earliestCollisionResponse.copy(anotherResponse);
        }
        if (thisResponse.t< earliestCollisionResponse.t) {
            earliestCollisionResponse.copy(thisResponse);
        }
    }

    // Use the collision response (or time) to update position
    public void update(float time) {
        // When a collision falls within this step, the ball moves only to the collision point and
        // takes the reflected speed. The text angle does not advance on that step.
        if (earliestCollisionResponse.t<=time) {
            // There was a collision, so update the position of the ball to its position when
            // it hit the container (or another ball(s)) and update its speed (based on reflection)
            x=earliestCollisionResponse.getNewX(x, speedX);
            y=earliestCollisionResponse.getNewY(y, speedY);
            speedX =earliestCollisionResponse.newSpeedX;
            speedY =earliestCollisionResponse.newSpeedY;

            // Update the rotation delta every time there is a collision
            rotationDelta=r.nextInt(randomRotationMax);
            // Gives 0 or 1, which picks the spin direction used in draw().
            rotationDirection=r.nextInt(2);
        } else {
            // There was no collision, so just use the speed to move the ball
            x+= speedX *time;
            y+= speedY *time;

            // Rotate the ball's text label
            rotationAngle=(rotationAngle+rotationDelta) % 360;
        }
        // Clears the response so the next step's intersect() comparisons start fresh. This must
        // run after the response has been used above.
        earliestCollisionResponse.reset();
    }
}
