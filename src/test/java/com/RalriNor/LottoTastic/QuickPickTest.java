/*
 * Drives the QuickPick screen through Robolectric, reaching it the way a user does from
 * LotteryPicker's context menu, and checks the drawn numbers against the lottery's rules and the
 * history table. Two tests build their own lottery from wizard preferences before opening the
 * screen, and one uses a lottery looked up by name. assertRowsFollowTheRules reads the activity's
 * quickPickHelper rows directly and matches each row to a saved history entry, so it only passes
 * after a draw that saved those rows.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuickPickTest {

    /** LotteryPicker's context menu "quick pick" starts QuickPick. */
    private static QuickPick startQuickPick(long lotteryId) {
        LotteryPicker picker = Robolectric.buildActivity(LotteryPicker.class).setup().get();
        picker.performOptionContextMenuSelection(R.id.menu_show_quick_pick, lotteryId);
        // The picker's started intent is taken from its shadow and used to build QuickPick, so the
        // screen gets whatever extras the picker put on it.
        Intent quickPick = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(QuickPick.class, quickPick).setup().get();
    }

    /** A user lottery 5 of 1-10 plus 1 of 1-4, no repeats; 3 Unlucky, 7 always at place 3, 9 always somewhere. */
    private static long createUserLottery(DBAdapter db) {
        UserPreferencesCreate prefs = new UserPreferencesCreate(RuntimeEnvironment.getApplication());
        // The count 2 matches the two ball slots, 0 and 1, that are filled just below for balls 3
        // and 9.
        prefs.setWizardNBallsModified(2);
        prefs.setWizardBallNumber(3, 0);
        prefs.setWizardBallType(BallType.getIntFromEnum(BallType.Unlucky), 3);
        prefs.setWizardBallNumber(9, 1);
        prefs.setWizardBallType(BallType.getIntFromEnum(BallType.RandomLocationAlways), 9);
        // Place index 2 is the third ball, which assertRowsFollowTheRules checks for 7.
        prefs.setWizardBallAlways(7, 2);
        LotteryHelper lottery = new LotteryHelper(-1, -1, "Quick", CountryHelper.getCountryCodeDefault(),
                StateHelper.getStateCodeDefault(), false, 5, false, false, 1, 10, 10,
                UtilityBallColor.getDefaultBallColorIndex(), 1, false, 1, 4, 4,
                UtilityBallColor.getDefaultMegaBallColorIndex(), "", true, "", 2);
        assertTrue(db.createDrawing(prefs, lottery));
        // The id is read back by name because createDrawing reports only success or failure.
        return db.getLottery("Quick").getLotteryId();
    }

    private static void assertRowsFollowTheRules(QuickPick quickPick, List<HistoryHelper> history) {
        // Three rows follow from spinner position 2, which the first test selects before drawing.
        assertEquals(3, quickPick.quickPickHelper.size());
        for (QuickPick.QuickPickHelper row : quickPick.quickPickHelper) {
            Set<Integer> balls = new HashSet<Integer>();
            StringBuilder saved = new StringBuilder();
            for (ResultHelper result : row.getResults()) {
                int ball = result.getChosenBallNumber();
                assertTrue("in range: " + ball, ball >= 1 && ball <= 10);
                assertNotEquals(3, ball);
                // Set.add returns false for a ball already seen in the row, which is how a repeat
                // is caught.
                assertTrue("no repeat: " + ball, balls.add(ball));
                // Each ball is written with a trailing space, so balls 4 9 7 1 2 give "4 9 7 1 2
                // ", the form that history rows are compared with.
                saved.append(ball).append(' ');
            }
            assertEquals(7, row.getResults().get(2).getChosenBallNumber());
            assertTrue(balls.contains(9));
            int mega = row.getResultsMega().get(0).getChosenBallNumber();
            // The mega ball must also avoid 3, so the Unlucky setting is expected to apply to both
            // ball sets.
            assertTrue("mega: " + mega, mega >= 1 && mega <= 4 && mega != 3);
            boolean isSaved = false;
            for (HistoryHelper h : history) {
                // Any matching history entry counts, so two rows that drew the same numbers both
                // pass.
                isSaved |= h.getBalls().equals(saved.toString()) && h.getMegaBalls().equals(mega + " ");
            }
            assertTrue("saved: " + saved, isSaved);
        }
    }

    @Test
    public void drawAllFillsTheChosenRowsUnderTheRulesAndClearStartsOver() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        QuickPick quickPick = startQuickPick(createUserLottery(db));

        ((Spinner) quickPick.findViewById(R.id.spNPicks)).setSelection(2);
        // The spinner delivers its selection through a posted message, so the main looper is idled
        // to let the new row count take effect before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        quickPick.findViewById(R.id.button_pd_DrawAll).performClick();
        ArrayList<HistoryHelper> history = db.getHistory();
        // Draw All saves each of the three rows once.
        assertEquals(3, history.size());
        assertRowsFollowTheRules(quickPick, history);

        quickPick.findViewById(R.id.button_pd_Draw).performClick();
        // Once every row is filled, a single Draw has nothing left to fill and only shows a toast.
        assertEquals(quickPick.getString(R.string.all_drawn), ShadowToast.getTextOfLatestToast());

        quickPick.findViewById(R.id.bClear).performClick();
        // Clear waits for the dialog's positive button, and the looper is idled afterwards so the
        // work that click posts has run before the rows are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (QuickPick.QuickPickHelper row : quickPick.quickPickHelper) {
            // -1 marks a ball that has not been drawn yet.
            assertEquals(-1, row.getResults().get(0).getChosenBallNumber());
        }
        quickPick.findViewById(R.id.button_pd_DrawAll).performClick();
        history = db.getHistory();
        // Clear empties the rows but keeps the history, so the second Draw All brings the total
        // from 3 to 6.
        assertEquals(6, history.size());
        assertRowsFollowTheRules(quickPick, history);
    }

    @Test
    public void regularBallsWithNoOddsLeftAreNotDrawn() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        UserPreferencesCreate prefs = new UserPreferencesCreate(RuntimeEnvironment.getApplication());
        prefs.setWizardNBallsModified(3);
        for (int ball = 1; ball <= 3; ball++) {
            prefs.setWizardBallNumber(ball, ball - 1);
            // Balls 1 to 3 each get odds 0, so no regular ball is left that can be drawn.
            prefs.setWizardOdds(0, ball);
        }
        LotteryHelper lottery = new LotteryHelper(-1, -1, "No Odds", CountryHelper.getCountryCodeDefault(),
                StateHelper.getStateCodeDefault(), false, 2, false, true, 1, 3, 3,
                UtilityBallColor.getDefaultBallColorIndex(), 1, false, 5, 8, 4,
                UtilityBallColor.getDefaultMegaBallColorIndex(), "", true, "", 2);
        assertTrue(db.createDrawing(prefs, lottery));
        QuickPick quickPick = startQuickPick(db.getLottery("No Odds").getLotteryId());

        quickPick.findViewById(R.id.button_pd_Draw).performClick();
        // Draw shows the no-balls toast and draws nothing.
        assertEquals(quickPick.getString(R.string.no_balls_to_draw), ShadowToast.getTextOfLatestToast());
        quickPick.findViewById(R.id.button_pd_DrawAll).performClick();
        assertEquals(-1, quickPick.quickPickHelper.get(0).getResults().get(0).getChosenBallNumber());
        // Nothing is saved, and getHistory is expected to return null rather than an empty list.
        assertNull(db.getHistory());
    }

    @Test
    public void aOnePickLotterySavesEachRowOnce() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        // The Numbers Game is looked up by name, so it must already exist in a fresh database.
        QuickPick quickPick = startQuickPick(db.getLottery("The Numbers Game").getLotteryId());

        quickPick.findViewById(R.id.button_pd_DrawAll).performClick();
        // One history entry per row means no row of a one-pick lottery is saved twice.
        assertEquals(quickPick.quickPickHelper.size(), db.getHistory().size());
    }
}
