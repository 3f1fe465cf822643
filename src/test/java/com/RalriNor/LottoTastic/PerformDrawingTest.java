/*
 * Runs PerformDrawing, the animated draw screen, opened with a lottery id through LotteryPicker's
 * show-lottery action. The tests draw with Draw All, the single draw and auto-pick buttons, taps
 * on the drum and accelerometer shakes. They then read the results and resultsMega lists and the
 * on-screen drawn count. Animation advances by calling the GraphicsController's draw on an
 * offscreen canvas once per frame, so bounces and the chute are checked without real frame timing.
 * Shake sensitivity is set through BackgroundSelector from the picker kept in the picker field.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.RalriNor.Graphics.BallChute;
import com.RalriNor.Graphics.BallGraphics;
import com.RalriNor.Graphics.GraphicsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerformDrawingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by showLottery and reused by chooseShakeSensitivity, so showLottery must run first.
     */
    private LotteryPicker picker;

    @Test
    public void drawAllDrawsEveryBallSavesTheDrawAndClearStartsOver() {
        PerformDrawing drawing = showLottery("Mega Millions").setup().get();

        drawing.findViewById(R.id.button_pd_DrawAll).performClick();

        // Six = five main balls + one mega ball for this lottery.
        assertEquals("6", drawnCount(drawing));
        List<Integer> balls = chosen(drawing.results);
        List<Integer> megaBalls = chosen(drawing.resultsMega);
        // A set of size five proves the five main balls are distinct.
        assertEquals(5, new HashSet<>(balls).size());
        assertEquals(1, megaBalls.size());
        for (int ball : balls) {
            assertTrue(ball >= 1 && ball <= 75);
        }
        assertTrue(megaBalls.get(0) >= 1 && megaBalls.get(0) <= 15);
        // Draw All saves the draw to history at once, as space-separated text in draw order, so
        // numbers() must match the results order.
        ArrayList<HistoryHelper> history = new DBAdapter(context).open().getHistory();
        assertEquals(1, history.size());
        assertEquals(balls, numbers(history.get(0).getBalls()));
        assertEquals(megaBalls, numbers(history.get(0).getMegaBalls()));

        drawing.findViewById(R.id.bClear).performClick();
        // Clear asks for confirmation; after OK the count is 0 and the results are empty, but the
        // first draw stays in history, so the next Draw All makes two.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", drawnCount(drawing));
        assertTrue(chosen(drawing.results).isEmpty() && chosen(drawing.resultsMega).isEmpty());
        drawing.findViewById(R.id.button_pd_DrawAll).performClick();
        assertEquals("6", drawnCount(drawing));
        assertEquals(2, new DBAdapter(context).open().getHistory().size());
    }

    @Test
    public void autoPickButtonAndTapOnTheDrumEachDrawOneBall() {
        PerformDrawing drawing = showLottery("Mega Millions").setup().get();

        // Auto pick draws the first ball at once and shows its check mark; Draw and a tap on the
        // drawing area then add one ball each.
        drawing.findViewById(R.id.button_pd_draw_auto_pick).performClick();
        assertEquals("1", drawnCount(drawing));
        assertEquals(View.VISIBLE, drawing.findViewById(R.id.ivAutoPickCheckMark).getVisibility());
        drawing.findViewById(R.id.button_pd_Draw).performClick();
        assertEquals("2", drawnCount(drawing));
        drawing.findViewById(R.id.lottery_drawing_area).performClick();
        assertEquals("3", drawnCount(drawing));
        assertEquals(3, chosen(drawing.results).size());
    }

    @Test
    public void autoPickGoesOnWhenTheScreenComesBack() {
        ActivityController<PerformDrawing> controller = showLottery("Mega Millions").setup();
        PerformDrawing drawing = controller.get();
        drawing.findViewById(R.id.button_pd_draw_auto_pick).performClick();
        // Paused straight after auto pick starts, to check that it carries on once the screen
        // returns.
        controller.pause();
        // The first ball finishes its way down the chute while the screen is away
        drawFrames((GraphicsController) drawing.findViewById(R.id.lottery_drawing_area), 60);

        // With the first ball down the chute, resuming lets auto pick draw the second.
        controller.resume();
        assertEquals("2", drawnCount(drawing));
        controller.pause();
    }

    @Test
    public void unluckyBallIsNeverDrawnAndAlwaysBallKeepsItsPlace() {
        // Ball 5 Unlucky (with odds that would make it all but certain otherwise), ball 7 always at
        // the third place, stored as the wizard stores them
        UserPreferencesCreate wizard = new UserPreferencesCreate(context);
        wizard.setWizardNBallsModified(1);
        wizard.setWizardBallNumber(5, 0);
        wizard.setWizardBallType(BallType.getIntFromEnum(BallType.Unlucky), 5);
        wizard.setWizardOdds(1000000, 5);
        wizard.setWizardBallAlways(7, 2);
        LotteryHelper lottery = new LotteryHelper(-1, -1, "Nine of Ten", CountryHelper.getCountryCodeDefault(),
                StateHelper.getStateCodeDefault(), false, 9, false, false, 1, 10, 10, UtilityBallColor.getDefaultBallColorIndex(),
                1, false, 5, 6, 2, UtilityBallColor.getDefaultMegaBallColorIndex(), "", true, "", 2);
        // The lottery is stored with the wizard's ball settings; this must succeed before
        // showLottery can find it by name.
        assertTrue(new DBAdapter(context).open().createDrawing(wizard, lottery));
        PerformDrawing drawing = showLottery("Nine of Ten").setup().get();

        drawing.findViewById(R.id.button_pd_DrawAll).performClick();

        List<Integer> balls = chosen(drawing.results);
        // The third place, index 2, holds ball 7.
        assertEquals(7, (int) balls.get(2));
        // Nine of the ten balls are drawn and only 5 is missing, so the unlucky ball is excluded
        // despite its odds.
        assertEquals(new HashSet<>(List.of(1, 2, 3, 4, 6, 7, 8, 9, 10)), new HashSet<>(balls));
        // The mega draw is expected to be exactly ball 6.
        assertEquals(List.of(6), chosen(drawing.resultsMega));
    }

    @Test
    public void drumBallsBounceOffTheContainerWall() {
        PerformDrawing drawing = showLottery("Mega Millions").setup().get();
        GraphicsController drum = (GraphicsController) drawing.findViewById(R.id.lottery_drawing_area);

        // Balls move 25 to 64 px a frame, so without bounces they leave the drum within a few frames
        drawFrames(drum, 40);

        // eligibleBalls are the drum's balls; after 40 frames each centre must still lie within
        // the view.
        for (DrawingBallInfoHelper ball : drawing.eligibleBalls) {
            BallGraphics graphics = ball.getBallGraphics();
            assertTrue(graphics.getX() >= 0 && graphics.getX() <= drum.getWidth());
            assertTrue(graphics.getY() >= 0 && graphics.getY() <= drum.getHeight());
        }
    }

    @Test
    public void drawnBallsInTheChuteLieInsideTheDrawingArea() {
        PerformDrawing drawing = showLottery("Euro Millions").setup().get();
        GraphicsController drum = (GraphicsController) drawing.findViewById(R.id.lottery_drawing_area);

        for (int draw = 0; draw < 2; draw++) {
            drawing.findViewById(R.id.button_pd_Draw).performClick();
            // Each Draw sends one ball toward the chute, and 60 frames let it arrive before the
            // next draw.
            drawFrames(drum, 60);
        }

        // ballChute is a private field read by reflection, so renaming it breaks this test.
        BallChute chute = ReflectionHelpers.getField(drum, "ballChute");
        assertEquals(2, chute.getBallsInChute().size());
        for (BallGraphics ball : chute.getBallsInChute()) {
            // The whole ball, radius included, must lie inside the view bounds.
            assertTrue(ball.getX() - ball.getRadius() >= 0 && ball.getX() + ball.getRadius() <= drum.getWidth());
            assertTrue(ball.getY() - ball.getRadius() >= 0 && ball.getY() + ball.getRadius() <= drum.getHeight());
        }
    }

    @Test
    public void shakeDrawsOneBallUnlessShakeIsTurnedOff() throws Exception {
        ActivityController<PerformDrawing> controller = showLottery("Mega Millions").setup();
        PerformDrawing drawing = controller.get();
        // The device has an accelerometer; the listener registers on the next resume
        SensorManager sensorManager = (SensorManager) drawing.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        controller.pause().resume();
        // Position 5 is the setting under which this test expects the shake below to be ignored.
        chooseShakeSensitivity(5);

        // AccelerationManager ignores shakes within 500 ms (System.currentTimeMillis) of the last one
        Thread.sleep(600);
        shake(sensorManager, accelerometer);
        assertEquals("0", drawnCount(drawing));

        chooseShakeSensitivity(2);
        Thread.sleep(600);
        shake(sensorManager, accelerometer);
        // One accepted shake draws exactly one ball.
        assertEquals("1", drawnCount(drawing));
        assertEquals(1, chosen(drawing.results).size());
        controller.pause();
    }

    private ActivityController<PerformDrawing> showLottery(String name) {
        picker = Robolectric.buildActivity(LotteryPicker.class).setup().get();
        long lotteryId = new DBAdapter(context).open().getLottery(name).getLotteryId();
        // Takes the menu id and lottery id directly, skipping the list UI; the intent it starts is
        // used to build PerformDrawing.
        picker.performOptionContextMenuSelection(R.id.menu_show_lottery, lotteryId);
        // Returned unbuilt so each test chooses between a plain setup and stepping through the
        // lifecycle.
        return Robolectric.buildActivity(PerformDrawing.class, shadowOf(picker).getNextStartedActivity());
    }

    private void chooseShakeSensitivity(int position) {
        // The picker's change-background item opens BackgroundSelector; the spinner position
        // becomes the stored shake setting, which the open drawing screen is then expected to use.
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.menu_changebackground));
        BackgroundSelector selector =
                Robolectric.buildActivity(BackgroundSelector.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ((Spinner) selector.findViewById(R.id.shakeSensitivity)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one event to every registered accelerometer listener; its magnitude is √(3 × 30²) ≈ 52
     * m/s², about 5.3 × 9.81.
     */
    private static void shake(SensorManager sensorManager, Sensor accelerometer) {
        // About 5.3 g, past every sensitivity's threshold
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 30f, 30f}).setTimestamp(1L).build());
    }

    /** Runs the drum frame by frame, as the view's own drawing does. */
    private static void drawFrames(GraphicsController drum, int frames) {
        // The bitmap matches the view's size so drawing coordinates line up; the view must be laid
        // out with a non-zero size, because createBitmap rejects zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drum.getWidth(), drum.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < frames; frame++) {
            drum.draw(canvas);
        }
    }

    private static String drawnCount(PerformDrawing drawing) {
        return ((TextView) drawing.findViewById(R.id.current_drawing_count)).getText().toString();
    }

    private static List<Integer> chosen(List<ResultHelper> results) {
        List<Integer> numbers = new ArrayList<>();
        for (ResultHelper result : results) {
            // Slots with a chosen number of -1 are skipped, so the list holds only drawn balls, in
            // slot order.
            if (result.getChosenBallNumber() != -1) {
                numbers.add(result.getChosenBallNumber());
            }
        }
        return numbers;
    }

    private static List<Integer> numbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        // The saved text ends with a space, as in "6 ", so it is trimmed before splitting; empty
        // text would make parseInt throw.
        for (String number : text.trim().split(" ")) {
            numbers.add(Integer.parseInt(number));
        }
        return numbers;
    }
}
