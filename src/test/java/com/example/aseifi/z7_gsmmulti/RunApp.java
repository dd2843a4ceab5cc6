/*
 * Launches the app the way the home screen does: it resolves the package's launch intent to its
 * activity class, runs the main looper 8 seconds ahead so the splash's delayed start fires, and
 * prints which screen started and which one it opened, without asserting anything.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

// Starts the app at its launcher, as the phone does, and prints the screen it opens after the splash
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName() + " (application " + app.getClass().getSimpleName() + ")");
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        // getShortClassName gives a leading dot for classes in the app's package, and substring(1)
        // drops it. If nothing was started, the intent is null and this line throws.
        System.out.println("Opened: " + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName().substring(1));
    }
}
