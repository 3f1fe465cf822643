/*
 * Starts the app through its launcher intent and checks four things: the main menu, database
 * seeding, ad loads and the upgrade reminder. Ad loads are counted from Robolectric's captured log
 * lines under the "AdView" and "InterstitialAd" tags. Reminders are counted as AlertDialogs still
 * showing with the R.string.reminder title. The time the next reminder is due lives in default
 * SharedPreferences under NextPaidAppReminderTime.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 1 (start) and 20 (ads), from the launcher activity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    /**
     * 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, the gap between reminders.
     */
    private static final long TEN_DAYS = 10L * 24 * 60 * 60 * 1000;

    private final Context context = RuntimeEnvironment.getApplication();

    private Activity start() throws Exception {
        // The launcher class is looked up from the package rather than named, so the test follows
        // whichever activity the app launches with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Clicks the button and starts the screen it asks for, with its intent. */
    private Activity open(Activity from, int buttonId, Class<? extends Activity> expected) {
        from.findViewById(buttonId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the button starts a different screen than expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static int count(String tag, String messageStart) {
        // Counts this test's log lines for the tag whose message begins with the prefix.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(messageStart)).count();
    }

    /** Upgrade reminders shown so far. */
    private int reminders() {
        return (int) ShadowAlertDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()
                        && context.getString(R.string.reminder).equals(shadowOf((AlertDialog) d).getTitle().toString()))
                .count();
    }

    @Test
    public void startShowsTheMenuSeedsTheDatabaseAndOpensEachScreen() throws Exception {
        // Wizard state starts at non-default values, so the later checks show that opening Create
        // resets the id to -1 and create to true.
        UserPreferencesCreate wizard = new UserPreferencesCreate(context);
        wizard.setWizardLotteryId(7L);
        wizard.setWizardIsCreate(false);

        Activity main = start();
        assertTrue(main instanceof Lottery);
        assertEquals("Start", ((Button) main.findViewById(R.id.bStartLottery)).getText().toString());
        assertEquals("History", ((Button) main.findViewById(R.id.bHistory)).getText().toString());
        assertEquals("Create", main.findViewById(R.id.buttonCreate).getContentDescription().toString());

        // Startup alone creates and seeds the drawnames database.
        assertTrue(context.getDatabasePath("drawnames").exists());
        DBAdapter db = new DBAdapter(context).open();
        assertEquals(43, db.getCountryInfo().size());
        assertEquals(47, db.getStateInfo().size());
        db.close();

        // The main screen loads one banner and shows one reminder.
        assertEquals(1, count("AdView", "loadAd"));
        assertEquals(1, reminders());

        open(main, R.id.bStartLottery, LotteryPicker.class);
        open(main, R.id.bHistory, History.class);
        open(main, R.id.buttonCreate, CreateWizardStep1.class);
        // Opening the three screens shows no further reminder.
        assertEquals(1, reminders());
        assertEquals(-1L, wizard.getWizardLotteryId());
        assertTrue(wizard.getWizardIsCreate());
    }

    @Test
    public void bannerOnEachScreenAndInterstitialTriedEveryFifthTime() throws Exception {
        Activity main = start();
        open(main, R.id.bStartLottery, LotteryPicker.class);
        // Each screen loads its own banner, so the count is two after the picker, with no
        // interstitial yet.
        assertEquals(2, count("AdView", "loadAd"));
        assertEquals(0, count("InterstitialAd", "loadAd "));

        // The third call is the first try, then every fifth
        open(main, R.id.bHistory, History.class);
        assertEquals(1, count("InterstitialAd", "loadAd "));
        // A new Ads instance continues the same count: calls 3, 8 and 13 load, so the expected
        // total is 1 for calls 4 to 7, 2 for calls 8 to 12, and 3 at call 13.
        Ads ads = new Ads(main, (AdView) main.findViewById(R.id.adView), main.getPackageName());
        for (int call = 4; call <= 13; call++) {
            ads.displayInterstitialAd();
            assertEquals("call " + call, call < 8 ? 1 : call < 13 ? 2 : 3, count("InterstitialAd", "loadAd "));
        }
    }

    @Test
    public void upgradeReminderComesAtMostOnceInTenDays() throws Exception {
        long before = System.currentTimeMillis();
        start();
        assertEquals(1, reminders());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long next = preferences.getLong("NextPaidAppReminderTime", 0);
        // next must be ten days after some moment during start(); the before and after bounds
        // allow for time passing.
        assertTrue(next >= before + TEN_DAYS && next <= System.currentTimeMillis() + TEN_DAYS);

        start();
        // A second start within ten days adds no reminder.
        assertEquals(1, reminders());

        // Ten days on: the saved time has come
        preferences.edit().putLong("NextPaidAppReminderTime", next - TEN_DAYS).commit();
        // Moving the saved time back ten days makes it due, so this start shows a second reminder.
        start();
        assertEquals(2, reminders());
    }
}
