/*
 * Walks the app from its launcher screen through at most five screens under Robolectric, printing
 * each screen's visible text and logging in on a screen that has a login button. run resolves the
 * launcher activity, builds it, lets the main looper run, prints the view tree and calls logIn
 * where needed. It then waits for the intent that screen started and builds that class next. The
 * walk depends on each screen starting the next one: a screen that starts nothing within five
 * seconds ends it. It uses the reset server and looper helpers that AppTest provides.
 */
package com.unicom.xiaozhi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the manifest's launcher Activity under Robolectric against the
 * stub backend and prints what each screen shows as the app moves on (a clerk logs in with the
 * code the stub server's SMS stand-in prints). Not part of the test suite's name pattern.
 */
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher the way the system would, limited to this package, and takes the
        // first match; an empty result throws on get(0).
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> next = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // The cap of five ends the walk even if screens keep starting each other.
        for (int screen = 0; screen < 5 && next != null; screen++) {
            final Activity activity = Robolectric.buildActivity(next).setup().get();
            runFor(800);
            // A screen that has started nothing and has no login button gets two more seconds, so
            // a screen that moves on through a delayed message can do so before it is printed.
            if (shadowOf(activity).peekNextStartedActivity() == null && activity.findViewById(R.id.login_btn) == null) {
                runFor(2000);
            }
            print(activity);
            // Only a screen that has the login button gets typed into; every other screen is just
            // printed and waited on.
            if (activity.findViewById(R.id.login_btn) != null) {
                logIn(activity, "10001");
            }
            Intent started = waitForNext(activity);
            // A null intent means nothing started within the wait, which ends the loop.
            next = started == null ? null
                    : Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private void logIn(final Activity activity, String developmentNo) {
        System.out.println("> types staff number " + developmentNo + " and taps " + textOf(activity, R.id.get_verification_code));
        ((EditText) activity.findViewById(R.id.account)).setText(developmentNo);
        activity.findViewById(R.id.get_verification_code).performClick();
        final String no = developmentNo;
        // Both must hold before the code is typed: the server has issued a code for this number,
        // and the app has stored a non-empty session id from its own reply.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.codeFor(no) != null && !MyApplication.getInstance().getSessionId().isEmpty();
            }
        });
        System.out.println("> types the SMS code " + server.codeFor(no) + " and taps " + textOf(activity, R.id.login_btn));
        ((EditText) activity.findViewById(R.id.verification_code)).setText(server.codeFor(no));
        activity.findViewById(R.id.login_btn).performClick();
    }

    /**
     * Polls in 100 ms steps for up to five seconds; getNextStartedActivity also removes the intent
     * it returns, and gives null when none came.
     */
    private Intent waitForNext(final Activity activity) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
            runFor(100);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Depth-first walk that skips a hidden view along with its whole subtree; a text view prints
     * its text, an edit field's text is bracketed, and an empty field prints its hint in brackets
     * instead. Views that are neither text views nor groups print nothing, and the indent is
     * passed on unchanged, so the output stays flat.
     */
    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println(indent + (view instanceof EditText ? "[" + text + "]" : text));
            } else if (hint != null && hint.length() > 0) {
                System.out.println(indent + "[" + hint + "]");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
