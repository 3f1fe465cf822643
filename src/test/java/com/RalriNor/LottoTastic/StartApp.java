/*
 * A JUnit test that also runs as a plain program: main runs it through JUnitCore, prints each
 * failure's stack trace and exits with 0 on success or 1 on failure. print walks the view tree
 * depth first and writes one line for each visible view that has an app resource id.
 */
package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as the host: the launcher activity named by the
 * manifest is created and set going, and what its screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so the activity sees the same action and categories as a
        // real launch.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ") shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children, whether it is
        // invisible or gone.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resources have package id 0x7f in the top byte, so framework ids and generated ids
        // are left out, and getResourceEntryName can name every id that is kept.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            // Views without text show their content description instead; when that is null,
            // nothing is printed after the id name.
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println("  " + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()) + (text == null ? "" : ": " + text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
