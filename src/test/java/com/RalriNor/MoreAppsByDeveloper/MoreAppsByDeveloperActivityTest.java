/*
 * Checks the developer's other-apps list, reached either from the Lottery screen's options menu or
 * from an intent with extras. Rows are read from the ListView's children after setup. Each click
 * is checked through the store link of the activity it starts.
 */
package com.RalriNor.MoreAppsByDeveloper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.LottoTastic.Lottery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsByDeveloperActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started since the previous call.
     */
    private String opened(MoreAppsByDeveloperActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void listShowsAppsAndOpensTheirStoreLinks() {
        Lottery lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        // The options item is passed in directly as a RoboMenuItem, and the intent it starts is
        // then used to build the list screen.
        lottery.onOptionsItemSelected(new RoboMenuItem(com.RalriNor.LottoTastic.R.id.menu_moreappsbydeveloper));
        MoreAppsByDeveloperActivity more = Robolectric.buildActivity(MoreAppsByDeveloperActivity.class,
                shadowOf(lottery).getNextStartedActivity()).setup().get();
        ListView list = more.getListView();
        // Row 0 is an app without a paid version and row 1 is one with a paid version; the checks
        // below rely on that order.
        View noPro = list.getChildAt(0);
        View withPro = list.getChildAt(1);

        assertEquals(more.getString(R.string.title_bizviz_auto),
                ((TextView) noPro.findViewById(R.id.applicationName)).getText().toString());
        assertEquals(R.drawable.bizvizauto72, shadowOf(((ImageView) noPro.findViewById(R.id.applicationImage))
                .getDrawable()).getCreatedFromResId());
        // A row without a paid version removes its Pro button from the layout (GONE) rather than
        // just hiding it.
        assertEquals(View.GONE, noPro.findViewById(R.id.buttonPro).getVisibility());
        assertEquals(View.VISIBLE, withPro.findViewById(R.id.buttonPro).getVisibility());

        withPro.findViewById(R.id.buttonFree).performClick();
        assertEquals("market://details?id=com.MAF_DrawNamesFromHat.DrawNames", opened(more));
        withPro.findViewById(R.id.buttonPro).performClick();
        assertEquals("market://details?id=com.MAF_DrawNamesFromHat.DrawNames.Pro", opened(more));
        // Clicking the row itself opens the same link as its Free button and also closes the list.
        shadowOf(list).performItemClick(1);
        assertEquals("market://details?id=com.MAF_DrawNamesFromHat.DrawNames", opened(more));
        assertTrue(more.isFinishing());
    }

    @Test
    public void extrasWithoutAStoreNameGiveGooglePlayLinks() {
        // The intent carries only a Source extra and no store name, and it does not come from the
        // Lottery screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppsByDeveloperActivity.class)
                .putExtra("Source", "widget");
        MoreAppsByDeveloperActivity more =
                Robolectric.buildActivity(MoreAppsByDeveloperActivity.class, intent).setup().get();

        shadowOf(more.getListView()).performItemClick(1);
        assertEquals("market://details?id=com.MAF_DrawNamesFromHat.DrawNames", opened(more));
    }
}
