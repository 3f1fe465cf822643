/*
 * Opens FeedbackActivity from the launcher's feedback menu item with a fixed message, presses
 * Send, and reads the e-mail intent wrapped in the chooser it starts. The two tests check the body
 * with and without the optional name and reply request.
 */
package com.RalriNor.Feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.RalriNor.LottoTastic.Lottery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity feedback;

    @Before
    public void setUp() {
        Lottery lottery = Robolectric.buildActivity(Lottery.class).setup().get();
        lottery.onOptionsItemSelected(new RoboMenuItem(com.RalriNor.LottoTastic.R.id.menu_feedback));
        // The activity is built from the intent the launcher actually started, so whatever that
        // intent carries reaches it.
        feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(lottery).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.FeedbackBody)).setText("The balls are great.");
    }

    /** Presses Send and returns the e-mail inside the chooser it starts. */
    private Intent send() {
        feedback.findViewById(R.id.ButtonSendFeedback).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(feedback.isFinishing());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/plain", email.getType());
        return email;
    }

    @Test
    public void sendOffersAnEmailWithTypeMessageVersionDeviceNameAndResponseNote() {
        ((EditText) feedback.findViewById(R.id.FeedbackUserName)).setText("Pat");
        ((CheckBox) feedback.findViewById(R.id.FeedbackResponse)).setChecked(true);
        ((Spinner) feedback.findViewById(R.id.FeedbackType)).setSelection(2);

        Intent email = send();
        // The expected subject looks up the same array index the spinner was set to, so it follows
        // the resource rather than a copied string.
        String type = feedback.getResources().getStringArray(R.array.feedbacktypelist)[2];
        assertEquals("Android app feedback (" + type + ")", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // As asserted, the body opens with the message and a blank line, has version name and
        // model lines, and ends with the SDK level, a blank line, the name, a blank line and the
        // reply note. The version name is fixed at 1.0 here, so changing the app's version name
        // breaks this test.
        assertTrue(body, body.startsWith("Message to the developer:\nThe balls are great.\n\n"));
        assertTrue(body, body.contains("Version name: 1.0\n") && body.contains("Model: " + Build.MODEL + "\n"));
        assertTrue(body, body.endsWith("SDK level: " + Build.VERSION.SDK_INT + "\n\nPat\n\nThe user asks for a reply."));
    }

    @Test
    public void bodyLeavesOutNameAndResponseNoteWhenNotGiven() {
        String body = send().getStringExtra(Intent.EXTRA_TEXT);
        // With no name and the reply box unchecked, the body stops right after the SDK line and
        // its blank line, so both optional parts and their separators are absent.
        assertTrue(body, body.endsWith("SDK level: " + Build.VERSION.SDK_INT + "\n\n"));
        assertFalse(body, body.contains(feedback.getString(R.string.response_requested)));
    }
}
