package com.RalriNor.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.LottoTastic.History;
import com.RalriNor.LottoTastic.Lottery;
import com.RalriNor.LottoTastic.LotteryPicker;
import com.RalriNor.LottoTastic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Created anew in setUp. Every test starts from it and also uses it for strings, the package
     * manager and the clipboard.
     */
    private Lottery lottery;

    @Before
    public void setUp() {
        lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        // These two are the only send targets the tests register, so the share list's rows are
        // known.
        addShareTarget("com.example.mail", "Mail");
        addShareTarget("com.facebook.katana", "Facebook");
    }

    private void addShareTarget(String packageName, String label) {
        ResolveInfo target = new ResolveInfo();
        // nonLocalizedLabel is the text the share list shows for the row, checked below as
        // Facebook and Mail.
        target.nonLocalizedLabel = label;
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = packageName;
        target.activityInfo.name = packageName + ".ShareActivity";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = packageName;
        // The entry answers ACTION_SEND intents of type text/plain, which is the kind of intent
        // the share list is expected to resolve.
        shadowOf(lottery.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Activity start(Intent intent) throws Exception {
        // Loads the activity class the intent names and builds it with that intent, so each step
        // opens whatever screen the app actually chose.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Start -> lottery 1 in the picker -> "show lottery" or "quick pick" -> menu "share". */
    private Intent shareFromDrawing(int showMenuId) throws Exception {
        lottery.findViewById(R.id.bStartLottery).performClick();
        LotteryPicker picker = (LotteryPicker) start(next(lottery));
        // Context menu on lottery id 1, which the share-text patterns expect to be Mega Millions.
        picker.performOptionContextMenuSelection(showMenuId, 1L);
        Activity drawing = start(next(picker));
        // The share menu item is sent directly to the drawing activity, and the next intent it
        // starts is the share request.
        drawing.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sharedrawing));
        return next(drawing);
    }

    private String clipboardText() {
        return ((ClipboardManager) lottery.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void drawingShareListsTargetsCopiesAndSendsTheDrawToThePickedOne() throws Exception {
        Intent share = shareFromDrawing(R.id.menu_show_lottery);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the title line and one numbered row of five balls and a Mega
        // ball, each number after one or more spaces, as in " 1. 5 12 33 41 60 Mega 7".
        assertTrue(text, text.matches("(?s).*\n\nMega Millions results\n\n 1\\.( +\\d+){5} Mega +\\d+\n"));

        ListActivity social = (ListActivity) start(share);
        ListView targets = social.getListView();
        // Facebook comes first even though it was registered second, so the list order does not
        // follow registration order.
        assertEquals("Facebook", ((TextView) targets.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("Mail", ((TextView) targets.getChildAt(1).findViewById(R.id.label)).getText().toString());
        social.findViewById(R.id.buttonCopyClipboard).performClick();
        assertEquals(text, clipboardText());

        // Row 1 is Mail, so the sent intent must name exactly its activity class and carry the
        // same text along with the lottery-results subject.
        shadowOf(targets).performItemClick(1);
        Intent sent = next(social);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.mail.ShareActivity", sent.getComponent().getClassName());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(lottery.getString(R.string.subject_lottery_results), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(social.isFinishing());
    }

    @Test
    public void facebookTargetCopiesTheTextAndHandsTheLinkToTheShareDialog() throws Exception {
        Intent share = shareFromDrawing(R.id.menu_show_lottery);
        ListActivity social = (ListActivity) start(share);
        // Row 0 is the Facebook entry, and picking it starts ShareOnFacebook rather than a plain
        // send.
        shadowOf(social.getListView()).performItemClick(0);
        Activity facebook = start(next(social));

        assertEquals(ShareOnFacebook.class, facebook.getClass());
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clipboardText());
        // The first ShareDialog log line is "show " followed by the ShareLinkContent stub's
        // toString, so this pins the link, title and description that were handed over.
        assertEquals("show url=" + lottery.getString(R.string.url_android) + " title=LottoTastic description="
                + lottery.getString(R.string.facebook_available_on), ShadowLog.getLogsForTag("ShareDialog").get(0).msg);
    }

    @Test
    public void quickPickShareNumbersEveryRow() throws Exception {
        String text = shareFromDrawing(R.id.menu_show_quick_pick).getStringExtra(Intent.EXTRA_TEXT);
        // A quick-pick share lists every row; the pattern requires exactly five rows, numbered 1
        // to 5.
        assertTrue(text, text.matches("(?s).*Mega Millions results\n\n( [1-5]\\.( +\\d+){5} Mega +\\d+\n){5}"));
    }

    @Test
    public void historyShareSendsTheSavedDraws() throws Exception {
        shareFromDrawing(R.id.menu_show_lottery);
        lottery.findViewById(R.id.bHistory).performClick();
        History history = (History) start(next(lottery));
        // The history share is chosen from the context menu of row 0.
        history.performOptionContextMenuSelection(R.id.menu_history_share, 0);

        Intent share = next(history);
        assertEquals(ShareDataSocial.class.getName(), share.getComponent().getClassName());
        assertEquals(lottery.getString(R.string.subject_lottery_history), share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The history text gives the lottery name, then each ball followed by a space, then Mega
        // and its number, and ends with a blank line.
        assertTrue(text, text.matches("(?s).*\nMega Millions\n(\\d+ ){5} Mega \\d+ \n\n"));
    }
}
