/*
 * Each test walks the wizard as a user would: it clicks a button, reads the started intent with
 * next(), builds that activity from it, and hands a finished sub-screen's result back with
 * returnResult(). The database is opened directly to seed lotteries beforehand and to read back
 * what Finish stored. next() and returnResult() share the request field, so returnResult() must
 * follow the next() that opened the finishing screen, with no other next() in between.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 7 to 10: the create/modify wizard, from the launcher's Create button or the picker's
 * "modify", through its own buttons and the intents it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateWizardTest {

    private final DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
    /**
     * The intent that launched the most recently built activity; returnResult() answers it.
     */
    private Intent request;

    @Test
    public void createsCustomLottery() {
        CreateWizardStep1 step1 = openCreate();
        // The fields are picks, start ball and end ball, then the same three for mega balls: five
        // picks from 1 to 40 with repeats, and one mega pick from 1 to 10 without.
        customNumbers(step1, true, "5", "1", "40", "1", "1", "10");
        CreateWizardStep2 step2 = nextStep(step1, "Lucky Five");
        step2.findViewById(R.id.bFinish).performClick();

        assertTrue(step2.isFinishing());
        LotteryHelper lottery = db.getLottery("Lucky Five");
        assertFalse(lottery.isPredefined());
        assertEquals(5, lottery.getNPicks());
        assertEquals(1, lottery.getFirstBallNumber());
        assertEquals(40, lottery.getLastBallNumber());
        // Ball counts are end minus start plus one: 40 - 1 + 1 = 40 here, and 10 for the mega
        // range.
        assertEquals(40, lottery.getNBalls());
        assertTrue(lottery.isPicksRepeat());
        assertEquals(1, lottery.getNMegaPicks());
        assertEquals(10, lottery.getMegaLastBallNumber());
        assertEquals(10, lottery.getNMegaBalls());
        assertFalse(lottery.isMegaPicksRepeat());
        assertEquals(1, db.getTotalUserCreatedLotteries());
    }

    @Test
    public void createsFromExistingLottery() {
        // The source is a renamed copy of a predefined lottery's row, so the 59 and 35 below come
        // from it, along with its unlucky ball 7 and its always row.
        long source = seedUserLottery("Source");
        CreateWizardStep1 step1 = openCreate();
        step1.findViewById(R.id.bExistingLottery).performClick();
        LotteryPicker picker = next(step1, LotteryPicker.class);
        // This extra opens the picker in its copy-from mode.
        assertTrue(request.getBooleanExtra("create_existing_lotteries", false));
        tapRow(picker.getListView(), source);
        assertTrue(picker.isFinishing());
        returnResult(step1, picker);
        CreateWizardStep2 step2 = nextStep(step1, "Copy");
        step2.findViewById(R.id.bFinish).performClick();

        LotteryHelper copy = db.getLottery("Copy");
        // The copy gets its own id, yet carries over the source's ranges, ball options and always
        // positions.
        assertTrue(copy.getLotteryId() != source);
        assertEquals(5, copy.getNPicks());
        assertEquals(59, copy.getLastBallNumber());
        assertEquals(35, copy.getMegaLastBallNumber());
        DrawingBallInfoHelper ball = ball(db.getDrawingBallInfo(copy.getLotteryId()), 7);
        assertEquals(BallType.Unlucky, ball.getType());
        assertEquals(3, ball.getOdds());
        assertEquals(11, always(copy.getLotteryId(), 2, false));
    }

    @Test
    public void keepsBallOptions() {
        CreateWizardStep1 step1 = openCreate();
        // Three picks from 1 to 9 and no mega balls, so ball index i on step 2 is ball number i +
        // 1: indexes 4, 5 and 6 are balls 5, 6 and 7.
        customNumbers(step1, false, "3", "1", "9", "0", "0", "0");
        CreateWizardStep2 step2 = nextStep(step1, "Options");

        CreateWizardBallOptions options = ballOptions(step2, 4);
        ((EditText) options.findViewById(R.id.etOdds)).setText("7");
        options.findViewById(R.id.cbUnlucky).performClick();
        pressOk(options);
        options = ballOptions(step2, 5);
        options.findViewById(R.id.cbAlwaysPickButRandomLocation).performClick();
        pressOk(options);
        options = ballOptions(step2, 6);
        ((ViewGroup) options.findViewById(R.id.flowAlwaysPickInSpecifiedLocation)).getChildAt(1).performClick();
        pressOk(options);
        step2.findViewById(R.id.bFinish).performClick();

        long id = db.getLottery("Options").getLotteryId();
        ArrayList<DrawingBallInfoHelper> balls = db.getDrawingBallInfo(id);
        // Only the three balls given options are stored.
        assertEquals(3, balls.size());
        assertEquals(BallType.Unlucky, ball(balls, 5).getType());
        assertEquals(7, ball(balls, 5).getOdds());
        assertEquals(BallType.RandomLocationAlways, ball(balls, 6).getType());
        assertEquals(BallType.FixedLocationAlways, ball(balls, 7).getType());
        assertEquals(7, always(id, 1, false));
        // Position 0 has an always row holding -1, which always() tells apart from having no row
        // at all.
        assertEquals(-1, always(id, 0, false));
    }

    @Test
    public void modifiesLotteryInPlace() {
        long id = seedUserLottery("Old Name");
        LotteryPicker picker = Robolectric.buildActivity(LotteryPicker.class).setup().get();
        // Modify is chosen from the picker's context menu for the seeded row, and step 1 opens
        // filled in with that lottery's title.
        picker.performOptionContextMenuSelection(R.id.menu_modify, id);
        CreateWizardStep1 step1 = next(picker, CreateWizardStep1.class);
        assertEquals("Old Name", ((EditText) step1.findViewById(R.id.etDrawingTitle)).getText().toString());
        customNumbers(step1, false, "4", "1", "20", "1", "1", "10");
        CreateWizardStep2 step2 = nextStep(step1, "New Name");
        CreateWizardBallOptions options = ballOptions(step2, 6);
        // Index 6 is ball 7, already unlucky from the seed, so its box starts checked.
        assertTrue(((CheckBox) options.findViewById(R.id.cbUnlucky)).isChecked());
        options.findViewById(R.id.cbAlwaysPickButRandomLocation).performClick();
        pressOk(options);
        step2.findViewById(R.id.bFinish).performClick();

        // The lottery keeps its id and the count of user lotteries stays at 1, so modifying
        // rewrote the row instead of adding one.
        LotteryHelper lottery = db.getLottery(id);
        assertEquals("New Name", lottery.getName());
        assertEquals(4, lottery.getNPicks());
        assertEquals(20, lottery.getNBalls());
        assertEquals(10, lottery.getMegaLastBallNumber());
        assertEquals(1, db.getTotalUserCreatedLotteries());
        ArrayList<DrawingBallInfoHelper> balls = db.getDrawingBallInfo(id);
        // Ball 7 is still the only ball with options, now always picked at a random place instead
        // of unlucky.
        assertEquals(1, balls.size());
        assertEquals(BallType.RandomLocationAlways, ball(balls, 7).getType());
        assertEquals(4 + 1, db.getAlwaysInfo(id).size()); // one row per pick and mega pick
        // The seeded ball 11 keeps position 2, as 11 lies inside the new range 1 to 20.
        assertEquals(11, always(id, 2, false));
    }

    @Test
    public void stepOneWarnsAndStays() {
        CreateWizardStep1 step1 = openCreate();
        EditText title = step1.findViewById(R.id.etDrawingTitle);
        // Each title fails step 1 a different way: it is empty, it is already used by a predefined
        // lottery, or it is valid but no numbers have been chosen yet.
        String[][] cases = {
                {"", step1.getString(R.string.warning_name)},
                {"PowerBall", step1.getString(R.string.warning_title_exists)},
                {"Fresh", step1.getString(R.string.warning_select_correct)}};
        for (String[] c : cases) {
            title.setText(c[0]);
            step1.findViewById(R.id.bNextStep).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No activity was started and the screen stays open, so a failing Next only shows a toast.
        assertNull(shadowOf(step1).getNextStartedActivity());
        assertFalse(step1.isFinishing());
    }

    @Test
    public void badRangesWarnAndSaveNothing() {
        CreateWizardStep1 step1 = openCreate();
        step1.findViewById(R.id.bCustomNumbers).performClick();
        CreateWizardCustomLotteryNumbers form = next(step1, CreateWizardCustomLotteryNumbers.class);
        // Each row holds picks, start ball, end ball and the expected warning: an end ball equal
        // to the start ball, six picks from only five balls without repeats, and no pick count.
        String[][] cases = {
                {"5", "10", "10", form.getString(R.string.warning_end)},
                {"6", "1", "5", form.getString(R.string.warning_specify)},
                {"", "1", "5", form.getString(R.string.warning_n_picks)}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], "0", "0", "0");
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(form.isFinishing());
        // The picks preference still reading 0 shows that no rejected form stored its values.
        assertEquals(0, new UserPreferencesCreate(form).getWizardNPicks());
    }

    @Test
    public void oddsMustBeZeroOrMore() {
        CreateWizardStep1 step1 = openCreate();
        customNumbers(step1, false, "3", "1", "9", "0", "0", "0");
        // Index 0 opens the options for ball 1.
        CreateWizardBallOptions options = ballOptions(nextStep(step1, "Odds"), 0);
        String[][] cases = {
                {"", options.getString(R.string.warning_odds)},
                {"-2", options.getString(R.string.warning_odds_positive)}};
        for (String[] c : cases) {
            ((EditText) options.findViewById(R.id.etOdds)).setText(c[0]);
            options.findViewById(R.id.numberrangebuttonOK).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(options.isFinishing());
        // The modified-ball count preference staying at 0 shows that neither bad value was kept.
        assertEquals(0, new UserPreferencesCreate(options).getWizardNBallsModified());
    }

    @Test
    public void thirdLotteryAsksForPurchase() {
        // With one user lottery, Create still opens step 1.
        seedUserLottery("Mine 1");
        Lottery lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        lottery.findViewById(R.id.buttonCreate).performClick();
        assertEquals(CreateWizardStep1.class.getName(),
                shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());

        seedUserLottery("Mine 2");
        // After a second user lottery, Create shows the limit dialog instead of starting the
        // wizard.
        lottery.findViewById(R.id.buttonCreate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(lottery.getString(R.string.create_limit), shadowOf(dialog).getMessage());
        assertNull(shadowOf(lottery).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button queued before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user lottery copied from PowerBall, with ball 7 unlucky at odds 3 and ball 11 always in the third place. */
    private long seedUserLottery(String name) {
        LotteryHelper lottery = db.getLottery("PowerBall");
        lottery.setName(name);
        lottery.setPredefined(false);
        // The returned id keys the ball option and the always row written next.
        long id = db.setLottery(lottery);
        db.setDrawingBallInfo(new DrawingBallInfoHelper(id, 7, 3, BallType.Unlucky, -1, -1, -1, -1, -1, -1, -1, true));
        // Position 2 is the third place, as positions count from 0.
        db.setAlways(new AlwaysHelper(id, 2, 11, false));
        return id;
    }

    private CreateWizardStep1 openCreate() {
        Lottery lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        lottery.findViewById(R.id.buttonCreate).performClick();
        return next(lottery, CreateWizardStep1.class);
    }

    /** Starts the activity that {@code from} last asked for, with the intent it built. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read only once; the class check fails at once if a different screen was started.
        request = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(cls, request).setup().get();
    }

    /** Hands the finished activity's result back to its caller, as the framework does. */
    private void returnResult(Activity caller, Activity finished) {
        // The result code and intent are read from the finished activity, and request must be the
        // intent that started it.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private void customNumbers(CreateWizardStep1 step1, boolean repeat, String... fields) {
        step1.findViewById(R.id.bCustomNumbers).performClick();
        CreateWizardCustomLotteryNumbers form = next(step1, CreateWizardCustomLotteryNumbers.class);
        // Only the main picks' repeat box is ever checked here; mega repeats stay off.
        if (repeat) {
            form.findViewById(R.id.cbPicksRepeat).performClick();
        }
        fill(form, fields);
        // A finishing form means the numbers were accepted.
        assertTrue(form.isFinishing());
        returnResult(step1, form);
    }

    private void fill(CreateWizardCustomLotteryNumbers form, String... fields) {
        // fields must hold at least six values, in the order of these ids.
        int[] ids = {R.id.etNPicks, R.id.etStartBall, R.id.etEndBall, R.id.etMegaNPicks, R.id.etMegaStartBall, R.id.etMegaEndBall};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(fields[i]);
        }
        form.findViewById(R.id.bOK).performClick();
    }

    private CreateWizardStep2 nextStep(CreateWizardStep1 step1, String title) {
        ((EditText) step1.findViewById(R.id.etDrawingTitle)).setText(title);
        step1.findViewById(R.id.bNextStep).performClick();
        return next(step1, CreateWizardStep2.class);
    }

    /** Taps the ball at {@code index} on step 2 and opens the options screen it starts. */
    private CreateWizardBallOptions ballOptions(CreateWizardStep2 step2, int index) {
        // Each ball in the flow row is a group whose first child takes the click.
        ViewGroup ball = (ViewGroup) ((ViewGroup) step2.findViewById(R.id.flowBalls)).getChildAt(index);
        ball.getChildAt(0).performClick();
        return next(step2, CreateWizardBallOptions.class);
    }

    private void pressOk(CreateWizardBallOptions options) {
        options.findViewById(R.id.numberrangebuttonOK).performClick();
        // Valid options close the screen.
        assertTrue(options.isFinishing());
    }

    private void tapRow(ListView list, long id) {
        int position = 0;
        // Scans the adapter positions for the row with this id; the row view is then looked up
        // relative to the first visible position, since the list holds views only for rows on
        // screen.
        while (position < list.getCount() && list.getItemIdAtPosition(position) != id) {
            position++;
        }
        // Selecting the position scrolls it into view, and idling lets the list lay that row out.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, id);
    }

    private DrawingBallInfoHelper ball(ArrayList<DrawingBallInfoHelper> balls, int ballNumber) {
        for (DrawingBallInfoHelper ball : balls) {
            if (ball.getBallNumber() == ballNumber) {
                return ball;
            }
        }
        // Returns null when no stored ball has that number.
        return null;
    }

    private int always(long lotteryId, int position, boolean mega) {
        for (AlwaysHelper always : db.getAlwaysInfo(lotteryId)) {
            if (always.getPosition() == position && always.isMega() == mega) {
                return always.getBallNumber();
            }
        }
        // Integer.MIN_VALUE means no row for that position and mega flag, which is distinct from
        // the -1 that some rows hold.
        return Integer.MIN_VALUE;
    }
}
