/*
 * Drives the main Lottery activity's options menu by calling onOptionsItemSelected with
 * RoboMenuItem ids, then builds each started activity from its captured intent. Rate opens the
 * store page. Upgrade opens PurchaseActivity, where a buy attempt in this environment ends in an
 * error dialog with no OK result. Exit finishes the screen. The background selector saves a shake
 * sensitivity and a background, which Lottery and History then show.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Lottery lottery;

    @Before
    public void setUp() {
        lottery = Robolectric.buildActivity(Lottery.class).setup().get();
    }

    private IntentForResult choose(int menuId) {
        lottery.onOptionsItemSelected(new RoboMenuItem(menuId));
        // Returns the launch the chosen item just recorded, so each test reads its intent right
        // after choosing.
        return shadowOf(lottery).getNextStartedActivityForResult();
    }

    private int backgroundOf(Activity activity) {
        // getCreatedFromResId names the drawable resource behind the background, so screens can be
        // compared by resource id.
        return shadowOf(activity.findViewById(R.id.ivBackground).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rateMeOpensTheGooglePlayPage() {
        Intent intent = choose(R.id.menu_rateme).intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.RalriNor.LottoTastic", intent.getDataString());
    }

    @Test
    public void upgradeOffersTheFullVersionAndBuyEndsUnpaid() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class,
                choose(R.id.menu_upgrade_pro).intent).setup().get();
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.llPurchase).getVisibility());
        // In this environment the price text is "no price: " followed by the SKU.
        assertEquals("no price: " + IabPurchaseHelper.IAB_SKU_FULL,
                ((TextView) purchase.findViewById(R.id.tvPurchasePrice)).getText().toString());

        purchase.findViewById(R.id.purchaseFullVersion).performClick();
        // The expected message is the two strings joined with nothing between them.
        assertEquals(purchase.getString(R.string.error_purchasing) + purchase.getString(R.string.network_available),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(purchase.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(purchase).getResultCode());
    }

    @Test
    public void exitFinishesTheScreen() {
        lottery.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertTrue(lottery.isFinishing());
    }

    @Test
    public void changeBackgroundSavesShakeAndBackgroundAndShowsItOnTheScreens() {
        IntentForResult started = choose(R.id.menu_changebackground);
        BackgroundSelector selector = Robolectric.buildActivity(BackgroundSelector.class, started.intent).setup().get();
        ((Spinner) selector.findViewById(R.id.shakeSensitivity)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs, position 4 is stored at once under PreferenceShakePosition in
        // LotteryPreferences, before any background is picked.
        assertEquals(4, selector.getSharedPreferences("LotteryPreferences", Context.MODE_PRIVATE)
                .getInt("PreferenceShakePosition", -1));

        GridView grid = (GridView) selector.findViewById(R.id.backgroundGridView);
        // Grid item 3 corresponds to widgetbackground3 and ends the selector with RESULT_OK.
        shadowOf(grid).performItemClick(3);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());

        // The result is handed back by hand. History, started afterwards, shows the same
        // background, so the choice is saved and not only passed back in the result.
        shadowOf(lottery).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals(R.drawable.widgetbackground3, backgroundOf(lottery));
        lottery.findViewById(R.id.bHistory).performClick();
        assertEquals(R.drawable.widgetbackground3, backgroundOf(Robolectric.buildActivity(History.class,
                shadowOf(lottery).getNextStartedActivity()).setup().get()));
    }
}
