/*
 * Tests LotteryPicker, which lists lotteries filtered by a country tab in the action bar and, for
 * the United States, by a state spinner. The static helpers are shared with CustomizeTest.
 * startPicker goes through the main menu's Start button. names reads the rows from the list's
 * cursor. choose calls onContextItemSelected directly with a fake item that carries the row's
 * context info. idle drains the main looper after each step so list reloads land before
 * assertions. The tests cover the remembered country and state, the show-results, delete and
 * cancel actions, and a row that asks for a purchase instead of opening its menu.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryPickerTest {

    /** Opens LotteryPicker with the intent the main menu's Start button starts. */
    static LotteryPicker startPicker() {
        Lottery main = Robolectric.buildActivity(Lottery.class).setup().get();
        // Going through the main screen means the picker gets exactly the intent and extras the
        // app sends.
        main.findViewById(R.id.bStartLottery).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LotteryPicker picker = Robolectric.buildActivity(LotteryPicker.class, intent).setup().get();
        // Drains queued work so the list has its rows before callers read names.
        idle();
        return picker;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> names(LotteryPicker picker) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = picker.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is the cursor moved to row i, so the name column is read at that
            // row.
            Cursor c = (Cursor) adapter.getItem(i);
            names.add(c.getString(c.getColumnIndex("name")));
        }
        return names;
    }

    /** Picks a context menu item on the named row, as the list's context menu calls it. */
    static void choose(LotteryPicker picker, int menuItemId, String lotteryName) {
        ListView list = picker.getListView();
        // indexOf gives -1 for an absent name, so callers must pass a name present under the
        // current filter.
        int position = names(picker).indexOf(lotteryName);
        final AdapterView.AdapterContextMenuInfo info =
                new AdapterView.AdapterContextMenuInfo(list, position, list.getItemIdAtPosition(position));
        // The overridden getMenuInfo supplies what a real long-press would attach, so the picker's
        // handler sees the row's position and id.
        picker.onContextItemSelected(new RoboMenuItem(menuItemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        idle();
    }

    private static void selectCountry(LotteryPicker picker, String title) {
        ActionBar bar = picker.getActionBar();
        // Tab i is taken to match picker.countries.get(i); selecting the tab is what reloads the
        // list.
        for (int i = 0; i < picker.countries.size(); i++) {
            if (picker.countries.get(i).getTitle().equals(title)) {
                bar.selectTab(bar.getTabAt(i));
            }
        }
        idle();
    }

    private static void tapRow(LotteryPicker picker, String lotteryName) {
        ListView list = picker.getListView();
        int position = names(picker).indexOf(lotteryName);
        // setSelection scrolls the row into view; getChildAt needs the index relative to the first
        // visible row because ListView only holds children for visible rows.
        list.setSelection(position);
        idle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        idle();
    }

    @Test
    public void browseFollowsCountryTabAndUsStateAndIsRemembered() {
        LotteryPicker picker = startPicker();
        ActionBar bar = picker.getActionBar();
        // 43 tabs, the same count getCountryInfo returns; the "All" tab has no icon and the next
        // tab has one.
        assertEquals(43, bar.getTabCount());
        assertEquals("All", bar.getTabAt(0).getText());
        assertNull(bar.getTabAt(0).getIcon());
        assertNotNull(bar.getTabAt(1).getIcon());
        // The state row stays hidden until the United States tab is chosen.
        assertEquals(View.GONE, picker.llStates.getVisibility());

        selectCountry(picker, "United States");
        assertEquals(View.VISIBLE, picker.llStates.getVisibility());
        assertTrue(names(picker).contains("Treasure Hunt"));
        // Spinner positions follow picker.states, so the helper's index is the position to select.
        picker.spStates.setSelection(picker.states.indexOf(findState(picker, "New Jersey")));
        idle();
        // Exact match, order included: the filtered names are expected in name order.
        List<String> newJersey = Arrays.asList("Cash4Life", "Jersey Cash 5", "Mega Millions",
                "Monopoly Millionaires Club", "Pick 3", "Pick 4", "Pick6", "PowerBall");
        assertEquals(newJersey, names(picker));

        // A new picker restores the last country and state, so the choice persists beyond the
        // earlier instance.
        LotteryPicker reopened = startPicker();
        assertEquals("United States", reopened.tvCountry.getText().toString());
        assertEquals("New Jersey", reopened.spStates.getSelectedItem());
        assertEquals(newJersey, names(reopened));

        selectCountry(reopened, "Canada");
        assertEquals(View.GONE, reopened.llStates.getVisibility());
        assertEquals(Arrays.asList("Lottario", "Lotto 6/49", "LottoMax", "Ontario49", "Pick 2", "Pick 3", "Pick 4"),
                names(reopened));
        // The Canada choice is saved as well.
        assertEquals("Canada", startPicker().tvCountry.getText().toString());
    }

    private static StateHelper findState(LotteryPicker picker, String title) {
        for (StateHelper state : picker.states) {
            if (state.getTitle().equals(title)) {
                return state;
            }
        }
        return null;
    }

    @Test
    public void showResultsOpensTheUrlOrWarnsWhenThereIsNone() {
        LotteryPicker picker = startPicker();
        choose(picker, R.id.menu_show_results, "Mega Millions");
        Intent view = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data is the lottery's stored results URL.
        assertEquals("http://www.megamillions.com/", view.getDataString());

        choose(picker, R.id.menu_show_results, "Welfare Lottery");
        // For a lottery with no URL, no activity starts and a toast warns instead.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(picker.getString(R.string.warning_lottery_issue), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteOkRemovesTheLotteryAndItsBallRowsOnly() {
        LotteryPicker picker = startPicker();
        DBAdapter db = new DBAdapter(picker).open();
        long megaMillions = db.getLottery("Mega Millions").getLotteryId();
        long powerBall = db.getLottery("PowerBall").getLotteryId();
        for (long id : new long[] {megaMillions, powerBall}) {
            // Each of the two lotteries gets one ball-info row and one always row, so the deletion
            // can be checked against the other lottery's rows surviving.
            db.setDrawingBallInfo(new DrawingBallInfoHelper(id, 7, 0, BallType.Unlucky, 0, 0, 0, 0, 0, 0, 0, true));
            db.setAlways(new AlwaysHelper(id, 0, 9, false));
        }

        choose(picker, R.id.menu_delete, "Mega Millions");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Delete confirms first; nothing is removed until the positive button is pressed.
        assertEquals(picker.getString(R.string.are_you_sure), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(names(picker).contains("Mega Millions"));
        assertNull(db.getLottery(megaMillions));
        // After deletion the lookups return null rather than empty lists.
        assertNull(db.getDrawingBallInfo(megaMillions));
        assertNull(db.getAlwaysInfo(megaMillions));
        assertEquals(1, db.getDrawingBallInfo(powerBall).size());
        assertEquals(1, db.getAlwaysInfo(powerBall).size());
        db.close();
    }

    @Test
    public void paidLotteryAsksForThePurchaseInsteadOfItsMenu() {
        LotteryPicker picker = startPicker();
        selectCountry(picker, "Canada");
        tapRow(picker, "Lotto 6/49");
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // A row that needs no purchase opens its six-item menu.
        assertEquals(6, menu.getListView().getAdapter().getCount());

        tapRow(picker, "Pick 4");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Pick 4 shows the create_limit prompt instead of a menu, and OK starts PurchaseActivity
        // for a result.
        assertEquals(picker.getString(R.string.create_limit), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void deleteCancelKeepsTheLottery() {
        LotteryPicker picker = startPicker();
        choose(picker, R.id.menu_delete, "Mega Millions");
        // The negative button dismisses the prompt without deleting.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(names(picker).contains("Mega Millions"));
    }
}
