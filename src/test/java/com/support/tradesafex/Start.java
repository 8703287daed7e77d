/*
 * Runs one Robolectric test, launch, either under a JUnit runner or from main, which drives it
 * through JUnitCore, prints each failure's trace to stderr and exits with 0 only if every test
 * passed. launch starts the server on a free port, publishes its URL in the system property
 * tradesafe.server, creates Picasso's content provider, resolves the package's launch intent to
 * its activity class and builds that activity. It then prints the visible text of the window's
 * view tree and stops the server.
 */
package com.support.tradesafex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import tradesafe.server.TradeSafeServer;

/**
 * The app's start: runs the server stand-in on the sample data, points the app at it and
 * launches the launcher activity in Robolectric, printing what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads the bound port back. The data
        // path is resolved against the working directory.
        TradeSafeServer server = new TradeSafeServer(0, Path.of("stubs/tradesafe/server/sample-data.json"));
        // Set before the activity is built, so the activity's setup already finds it.
        System.setProperty("tradesafe.server", server.url());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // holds the laid-out screen before it is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName() + ", with the server stand-in at " + server.url() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // Returning here also skips the whole subtree, so children of an invisible or gone parent
        // are never printed. Buttons and edit texts extend TextView, so they print as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (hint: " + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
