/*
 * Checks the database DBAdapter opens on a fresh application: fetchLotteries filters by country
 * and state codes, getLottery returns seeded ball ranges, and the country and state lists have
 * fixed sizes and leading entries. Each test opens its own adapter in open() and closes it in
 * close(), so every cursor and lottery has to be read inside the test body.
 */
package com.RalriNor.LottoTastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database as the app opens it: created and seeded by DBHelper.createLotteries.
 */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    private DBAdapter db;

    @Before
    public void open() {
        db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void lotteriesAreListedByCountryAndStateWithTheirSeededRanges() {
        List<String> names = new ArrayList<>();
        // Stays -1 unless the row is found; the containsAll check below must pass first for the
        // getLottery lookup to mean anything.
        long megaMillionsId = -1;
        // Codes 1 and 3 pick the list the assertions below expect; moveToNext starts before the
        // first row, so no row is skipped.
        Cursor c = db.fetchLotteries(1, 3);
        while (c.moveToNext()) {
            String name = c.getString(c.getColumnIndexOrThrow(DBAdapter.DB_ROW_NAME));
            names.add(name);
            if (name.equals("Mega Millions")) {
                megaMillionsId = c.getLong(c.getColumnIndexOrThrow(DBAdapter.DB_ROW_ID));
            }
        }
        c.close();
        // The name list is the failure message, so a mismatch shows every name returned.
        assertTrue(names.toString(), names.containsAll(List.of("Mega Millions", "PowerBall", "Pick6")));
        // Ontario only, and Pennsylvania only
        assertFalse(names.contains("Ontario49"));
        assertFalse(names.contains("Pick 2"));
        assertFalse(names.contains("Quinto"));

        // The seeded ranges: five picks from 1 to 75 plus one mega pick from 1 to 15.
        LotteryHelper mega = db.getLottery(megaMillionsId);
        assertEquals("Mega Millions", mega.getName());
        assertEquals(5, mega.getNPicks());
        assertEquals(1, mega.getFirstBallNumber());
        assertEquals(75, mega.getLastBallNumber());
        assertEquals(1, mega.getNMegaPicks());
        assertEquals(1, mega.getMegaFirstBallNumber());
        assertEquals(15, mega.getMegaLastBallNumber());

        // Maine's Gimme 5 (Maine is state 24, Kentucky 22)
        assertTrue(names(1, 24).contains("Gimme 5"));
        assertFalse(names(1, 22).contains("Gimme 5"));
    }

    /**
     * Collects the names for one country and state pair and closes its cursor before returning.
     */
    private List<String> names(int country, int state) {
        List<String> names = new ArrayList<>();
        Cursor c = db.fetchLotteries(country, state);
        while (c.moveToNext()) {
            names.add(c.getString(c.getColumnIndexOrThrow(DBAdapter.DB_ROW_NAME)));
        }
        c.close();
        return names;
    }

    @Test
    public void countriesAndStatesPutTheirFirstEntriesAheadAndLeaveNoneOut() {
        ArrayList<CountryHelper> countries = db.getCountryInfo();
        // Index 0 is "All", followed by United States and then Australia, ahead of the rest.
        assertEquals(43, countries.size());
        assertEquals("All", countries.get(0).getTitle());
        assertEquals("United States", countries.get(1).getTitle());
        assertEquals("Australia", countries.get(2).getTitle());

        ArrayList<StateHelper> states = db.getStateInfo();
        assertEquals(47, states.size());
        assertEquals("All", states.get(0).getTitle());
        assertEquals("Multi-State", states.get(1).getTitle());
        // No returned state may carry a code that StateHelper.isNone accepts.
        for (StateHelper state : states) {
            assertFalse(StateHelper.isNone(state.getStateCode()));
        }
    }
}
