/*
 * Tests the Customize screen, reached the way a user reaches it: through the lottery picker's
 * customize menu item. openCustomize keeps the intent it started in a field, so stored() and the
 * reopen test read back the same lottery id. The tests change the ball colour, mega-ball colour
 * and font face, then check four things: OK writes them, Cancel keeps the seeded values, each
 * radio section stays single-choice, and lotteries without mega balls hide that section. An
 * unknown id closes the screen with a toast.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

    /**
     * Set by openCustomize and read by stored() and the reopen test, so both need openCustomize to
     * have run first.
     */
    private Intent customizeIntent;

    /** Opens Customize from the picker's "customize" menu item on the named lottery. */
    private Customize openCustomize(String lotteryName) {
        LotteryPicker picker = LotteryPickerTest.startPicker();
        LotteryPickerTest.choose(picker, R.id.menu_customize, lotteryName);
        customizeIntent = shadowOf(picker).getNextStartedActivity();
        // The picker only records an intent here, so the activity is built from it and gets the
        // same LotteryId extra the picker put in.
        Customize customize = Robolectric.buildActivity(Customize.class, customizeIntent).setup().get();
        // Drains queued main-looper work from setup before the test touches any views.
        LotteryPickerTest.idle();
        return customize;
    }

    private LotteryHelper stored() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        // Reads the row Customize edited, using the LotteryId extra from the picker's intent.
        LotteryHelper lottery = db.getLottery(customizeIntent.getLongExtra("LotteryId", -1));
        db.close();
        return lottery;
    }

    private static boolean checked(Customize customize, int id) {
        return ((RadioButton) customize.findViewById(id)).isChecked();
    }

    private static void chooseColoursAndFont(Customize customize) {
        customize.findViewById(R.id.rbBallColor5).performClick();
        customize.findViewById(R.id.rbMegaBallColor7).performClick();
        ((Spinner) customize.findViewById(R.id.fontFaceSelector)).setSelection(3);
        // The spinner's selection callback can arrive through the main looper, so idle runs before
        // OK is clicked or the new font may not be recorded yet.
        LotteryPickerTest.idle();
    }

    @Test
    public void okSavesBallColourMegaColourAndFontFace() {
        Customize customize = openCustomize("Mega Millions");
        chooseColoursAndFont(customize);
        customize.findViewById(R.id.bOK).performClick();

        assertTrue(customize.isFinishing());
        LotteryHelper lottery = stored();
        assertEquals(5, lottery.getBallColor());
        assertEquals(7, lottery.getMegaBallColor());
        assertEquals(3, lottery.getFontFace());
    }

    @Test
    public void cancelSavesNothing() {
        Customize customize = openCustomize("Mega Millions");
        chooseColoursAndFont(customize);
        customize.findViewById(R.id.bCancel).performClick();

        assertTrue(customize.isFinishing());
        LotteryHelper lottery = stored();
        // Ball colour 1, mega-ball colour 4 and font face 2 are the seeded values; the next test
        // shows the same colours checked when the screen opens.
        assertEquals(1, lottery.getBallColor());
        assertEquals(4, lottery.getMegaBallColor());
        assertEquals(2, lottery.getFontFace());
    }

    @Test
    public void rowAndBallTapsKeepOneColourPerSectionAndReopenShowsIt() {
        Customize customize = openCustomize("Mega Millions");
        assertTrue(checked(customize, R.id.rbBallColor1));
        assertTrue(checked(customize, R.id.rbMegaBallColor4));

        // A tap on the row layout here, and on the ball button below, each check the matching
        // radio button. Each tap must clear the earlier choice in its own section and leave the
        // other section alone.
        customize.findViewById(R.id.rlBallColor3).performClick();
        assertTrue(checked(customize, R.id.rbBallColor3));
        assertFalse(checked(customize, R.id.rbBallColor1));
        customize.findViewById(R.id.bMegaBallColor6).performClick();
        assertTrue(checked(customize, R.id.rbMegaBallColor6));
        assertFalse(checked(customize, R.id.rbMegaBallColor4));
        assertTrue(checked(customize, R.id.rbBallColor3));
        customize.findViewById(R.id.bOK).performClick();

        // Built again from the same intent so the screen loads the saved row, which proves OK
        // persisted the choice and not just the view state.
        Customize reopened = Robolectric.buildActivity(Customize.class, customizeIntent).setup().get();
        assertTrue(checked(reopened, R.id.rbBallColor3));
        assertTrue(checked(reopened, R.id.rbMegaBallColor6));
    }

    @Test
    public void lotteryWithoutMegaBallsHidesTheMegaSection() {
        Customize customize = openCustomize("Gimme 5");
        assertEquals(View.GONE, customize.findViewById(R.id.tlMegaBall).getVisibility());
        assertEquals(View.GONE, customize.findViewById(R.id.tvMegaBall).getVisibility());
    }

    @Test
    public void missingLotteryWarnsAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Customize.class).putExtra("LotteryId", 99999L);
        // Only create() runs, so the warning toast and finish are expected during onCreate.
        Customize customize = Robolectric.buildActivity(Customize.class, intent).create().get();
        assertTrue(customize.isFinishing());
        assertEquals(customize.getString(R.string.warning_cant_get_info), ShadowToast.getTextOfLatestToast());
    }
}
