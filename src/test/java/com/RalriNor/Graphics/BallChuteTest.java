/*
 * Drives BallChute frame by frame with a simulated clock and checks where two balls come to rest.
 * The first stops at the chute's end, one radius in from the circle's left bound; the next stops
 * one diameter further on at the same height.
 */
package com.RalriNor.Graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.RalriNor.LottoTastic.ResultHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BallChuteTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    /**
     * steps is shared by the chute's constructor, startChuteDisplay and every getNextChutePosition
     * call; the one empty results list is passed for both result arguments.
     */
    private final ArrayList<BallChute.StepHelper> steps = new ArrayList<BallChute.StepHelper>();
    private final ArrayList<ResultHelper> results = new ArrayList<ResultHelper>();

    @Test
    public void ballComesToRestAtTheChuteEndAndTheNextRestsOnePlaceFurtherOn() {
        // Built as GraphicsController.initGraphics builds it for a 320 x 275 drawing area
        ContainerCircle circle = new ContainerCircle(0x77DDDDDD, resources);
        circle.set(320, 275, 0);
        // The ball radius is a tenth of the circle's radius; for example, a circle radius of 100
        // gives balls of radius 10.
        float radius = circle.getRadius() * 2 * 0.05f;
        BallChute chute = new BallChute(circle, radius, steps, false, 5, 1);

        BallGraphics first = roll(chute, circle, radius, 7);
        BallGraphics second = roll(chute, circle, radius, 8);

        assertEquals(circle.getxMin() + radius, first.getX(), 0.01f);
        assertEquals(chute.getyPosEndChute(), first.getY(), 0.01f);
        assertEquals(first.getX() + 2 * radius, second.getX(), 0.01f);
        assertEquals(first.getY(), second.getY(), 0.01f);
    }

    /** Sends a drum ball down the chute and moves it on, frame by frame, as GraphicsController.onDraw does. */
    private BallGraphics roll(BallChute chute, ContainerCircle circle, float radius, int number) {
        // The drum ball starts on the circle's vertical centre line, three radii above its lowest
        // point.
        BallGraphics drumBall = new BallGraphics(circle.centerX, circle.getyMax() - 3 * radius, radius, 40, 30, number, false,
                resources, true, 0, 0, 0, 28, 20, 1, 2);
        chute.startChuteDisplay(false, drumBall, number, steps);
        // The last ball in the chute's list is the one this loop moves.
        BallGraphics ball = chute.getBallsInChute().get(chute.getBallsInChute().size() - 1);
        boolean complete = false;
        long now = System.currentTimeMillis();
        // The clock starts at the real time and gains 30 ms a frame. The cap of 1000 frames, 30
        // simulated seconds, ends the loop if the chute never reports step -1, and the asserts
        // below then fail.
        for (int frame = 0; frame < 1000 && chute.getCurrentStep() != -1; frame++) {
            now += 30;
            BallChute.PositionHelper position = chute.getNextChutePosition(now, ball, steps, results, results, LotteryMode.Normal);
            ball.setX(position.getPosX());
            ball.setY(position.getPosY());
            complete = position.isBallChuteAnimationComplete();
        }
        assertTrue(complete);
        assertEquals(-1, chute.getCurrentStep());
        return ball;
    }
}
