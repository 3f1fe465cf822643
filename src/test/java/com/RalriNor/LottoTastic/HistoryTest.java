/*
 * Drives the History screen from the main Lottery activity. saveDraw stores a one-ball draw
 * through DBAdapter.setHistory, and bHistory launches History. Tapping a row opens an item menu
 * whose delete or delete-all choice takes effect only after the confirmation dialog's OK. The
 * second test checks that at most 100 draws are kept, with the oldest dropped.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private Lottery lottery;
    private DBAdapter db;

    @Before
    public void setUp() {
        // Lottery serves as the launch point for History and as the Context for the adapter, which
        // stays open for the whole test.
        lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        db = new DBAdapter(lottery).open();
    }

    /** Saves a draw the way PerformDrawing does at the end of a drawing. */
    private void saveDraw(long lotteryId, int ball) {
        ArrayList<ResultHelper> results = new ArrayList<ResultHelper>();
        // The result's chosen number is the ball, so each saved draw's ball text is that number
        // followed by a space, which the cap test relies on.
        results.add(new ResultHelper(false, -1, ball));
        // null mega results: these draws have no mega balls.
        db.setHistory(results, null, db.getLottery(lotteryId));
    }

    private String rowName(ListView list, int row) {
        // Rows are read by child index, which equals list position only while the list shows its
        // first item at the top.
        return ((TextView) list.getChildAt(row).findViewById(R.id.lotteryHistoryName)).getText().toString();
    }

    /** Taps a row, which opens its menu, and picks the menu item. */
    private void tapAndChoose(ListView list, int row, int menuId) {
        shadowOf(list).performItemClick(row);
        // The row tap shows an AlertDialog whose list items are MenuItems; the loop matches by id
        // rather than by menu position.
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == menuId) {
                shadowOf(menu).performItemClick(i);
            }
        }
    }

    private void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletions and the list refresh are checked after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyShowsDrawsNewestFirstAndDeletesOneAndAllAfterOk() throws Exception {
        saveDraw(1L, 7);
        // Keeps the two saves a few milliseconds apart so the newest-first order has distinct
        // times to sort by.
        Thread.sleep(5);
        saveDraw(2L, 9);
        lottery.findViewById(R.id.bHistory).performClick();
        ListView list = Robolectric.buildActivity(History.class,
                shadowOf(lottery).getNextStartedActivity()).setup().get().getListView();
        assertEquals(db.getLottery(2L).getName(), rowName(list, 0));
        assertEquals(db.getLottery(1L).getName(), rowName(list, 1));

        tapAndChoose(list, 1, R.id.menu_history_delete);
        // Still two: choosing delete only asks for confirmation.
        assertEquals(2, db.getHistory().size());
        pressOk();
        assertEquals(1, list.getCount());
        assertEquals(db.getLottery(2L).getName(), db.getHistory().get(0).getLotteryName());
        assertEquals(db.getLottery(2L).getName(), rowName(list, 0));

        tapAndChoose(list, 0, R.id.menu_history_delete_all);
        pressOk();
        assertEquals(0, list.getCount());
        // With no draws left, getHistory returns null rather than an empty list.
        assertNull(db.getHistory());
    }

    @Test
    public void historyKeepsOnlyTheHundredNewestDraws() {
        // Balls 1 to 105 are saved in order, so keeping the 100 newest leaves 6 to 105: "6 " and
        // "105 " must be present and "5 " gone.
        for (int ball = 1; ball <= 105; ball++) {
            saveDraw(1L, ball);
        }
        Set<String> kept = new HashSet<String>();
        for (HistoryHelper draw : db.getHistory()) {
            kept.add(draw.getBalls());
        }
        // Each saved ball text differs, so the set size equals the number of draws kept.
        assertEquals(100, kept.size());
        assertTrue(kept.contains("6 ") && kept.contains("105 ") && !kept.contains("5 "));
    }
}
