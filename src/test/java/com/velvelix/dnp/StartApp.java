/*
 * Starts BackendStub, then launches the app from LauncherActivity under Robolectric. It follows
 * every activity that each built screen starts until none is left, then prints the last screen's
 * class name and the visible text of its view tree. The backend is started first so the host
 * setting points at it before the launcher makes any request.
 */
package com.velvelix.dnp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test; surefire runs it only when named): starts the backend
 * stand-in, then the app from its launcher under Robolectric, and prints the screen it shows and
 * that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestBackend.backend().baseUrl());
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Each built screen may start another. The loop drains the started intents in order,
        // building each screen with its intent, and screen ends as the last one built.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        // Runs main-looper tasks still pending, such as posted request results, so the texts set
        // by them are shown in the printout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty TextView prints its hint in brackets instead, so input fields show what
            // they ask for; a view with neither text nor hint prints nothing.
            if (text.length() > 0) System.out.println("  " + text);
            else if (hint != null) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
