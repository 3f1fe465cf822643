package com.RalriNor.Graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Balls driven as GraphicsController.onDraw drives them: intersect within the frame's time left,
 * then update to the earliest contact time.
 */
@RunWith(RobolectricTestRunner.class)
public class BallGraphicsTest {

    private static final float EPS = 1e-3f;

    private static BallGraphics ball(float x, float y, float speed, float angle) {
        return new BallGraphics(x, y, 10, speed, angle, 1, false, RuntimeEnvironment.getApplication().getResources(),
                true, 0, 0, 0, 28, 20, 1, 0);
    }

    @Test
    public void ballBouncesOffTheContainerWallAtTheContactTime() {
        ContainerCircle circle = new ContainerCircle(0, RuntimeEnvironment.getApplication().getResources());
        circle.centerX = 0;
        circle.centerY = 0;
        circle.radius = 100;
        // Centre reaches 90 from the circle's centre at (72, 54), after 72 px at 100 px per frame
        BallGraphics ball = ball(0, 54, 100, 0);

        ball.intersect(circle, 0.5f);
        assertEquals(Float.MAX_VALUE, ball.earliestCollisionResponse.t, 0);

        ball.intersect(circle, 1f);
        assertEquals(0.72f, ball.earliestCollisionResponse.t, EPS);
        ball.update(ball.earliestCollisionResponse.t);
        assertEquals(72f, ball.x, EPS);
        assertEquals(54f, ball.y, EPS);
        // Reflected about the normal (0.8, 0.6): same size, new direction
        assertEquals(-28f, ball.speedX, EPS);
        assertEquals(-96f, ball.speedY, EPS);
        assertEquals(100f, ball.getSpeed(), EPS);

        // Leaving the wall it is not caught again; the far wall is 1.44 frames away
        ball.intersect(circle, 1f);
        assertEquals(Float.MAX_VALUE, ball.earliestCollisionResponse.t, 0);
    }

    @Test
    public void ballsMeetingHeadOnExchangeSpeeds() {
        BallGraphics left = ball(-20, 0, 30, 0);
        BallGraphics right = ball(20, 0, 10, 180);

        left.intersect(right, 1f);
        assertEquals(0.5f, left.earliestCollisionResponse.t, EPS);
        assertEquals(0.5f, right.earliestCollisionResponse.t, EPS);
        left.update(0.5f);
        right.update(0.5f);
        assertEquals(-5f, left.x, EPS);
        assertEquals(15f, right.x, EPS);
        assertEquals(-10f, left.speedX, EPS);
        assertEquals(30f, right.speedX, EPS);

        // Touching and now moving apart: no second bounce
        left.intersect(right, 1f);
        assertEquals(Float.MAX_VALUE, left.earliestCollisionResponse.t, 0);
        assertEquals(Float.MAX_VALUE, right.earliestCollisionResponse.t, 0);
    }

    @Test
    public void ballsMovingApartNeverMeet() {
        BallGraphics left = ball(-20, 0, 30, 180);
        BallGraphics right = ball(20, 5, 10, 30);

        left.intersect(right, 1000f);
        assertEquals(Float.MAX_VALUE, left.earliestCollisionResponse.t, 0);
        assertEquals(Float.MAX_VALUE, right.earliestCollisionResponse.t, 0);
    }
}
