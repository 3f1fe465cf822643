/*
 * Opens the quick pick screen through the picker's context menu and takes the first ball of the
 * first list row. It checks that the ball's animation is a repeating Flip3dAnimation whose pivot
 * is the ball's own centre.
 */
package com.RalriNor.BallFlip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

import com.RalriNor.LottoTastic.LotteryPicker;
import com.RalriNor.LottoTastic.QuickPick;
import com.RalriNor.LottoTastic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Flip3dAnimationTest {

    @Test
    public void eachQuickPickBallTurnsAboutItsCentre() {
        LotteryPicker picker = Robolectric.buildActivity(LotteryPicker.class).setup().get();
        // Row 1 is the first seeded lottery, Mega Millions, a free one.
        picker.performOptionContextMenuSelection(R.id.menu_show_quick_pick, 1L);
        Activity quickPick = Robolectric.buildActivity(QuickPick.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the list lay out its rows, so the child views exist and the
        // ball has a non-zero width.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = ((ListView) quickPick.findViewById(android.R.id.list)).getChildAt(0).findViewById(R.id.flowBalls);
        View ball = ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        Animation flip = ball.getAnimation();
        assertTrue(flip instanceof Flip3dAnimation);
        assertEquals(Animation.INFINITE, flip.getRepeatCount());
        assertTrue(ball.getWidth() > 0);

        // The animation is initialised with the ball's size and its row as the parent, then
        // sampled halfway through its duration, so the matrix is already turned and is not the
        // identity.
        flip.initialize(ball.getWidth(), ball.getHeight(), row.getWidth(), row.getHeight());
        flip.setStartTime(1000);
        Transformation t = new Transformation();
        flip.getTransformation(1000 + flip.getDuration() / 2, t);
        Matrix matrix = t.getMatrix();
        assertFalse(matrix.isIdentity());
        // The pivot is moved to the origin before the perspective matrix, which keeps the origin
        // in place, so the pivot maps to itself at any angle. This point comes back unchanged only
        // if centerX and centerY were built as half the ball's width and height.
        float[] centre = {ball.getWidth() / 2f, ball.getHeight() / 2f};
        matrix.mapPoints(centre);
        assertEquals(ball.getWidth() / 2f, centre[0], 0.01f);
        assertEquals(ball.getHeight() / 2f, centre[1], 0.01f);
    }
}
