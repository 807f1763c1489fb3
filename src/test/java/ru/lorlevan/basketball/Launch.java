/*
 * Opens the splash screen and lets 2.5 seconds of main-looper time pass, so work it posts in that
 * window runs. It then builds whichever activity the splash started, from the very intent it sent,
 * and prints that activity's simple class name. Nothing is asserted, so the test fails only when a
 * step throws.
 */
package ru.lorlevan.basketball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its launcher would, with Robolectric as the host: run with
 * {@code mvn -B test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target class comes from the intent's component name, so this throws if the splash
        // started nothing within the idle time.
        Class<? extends Activity> shown =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(shown, next).setup().get();
        System.out.println("On screen: " + screen.getClass().getSimpleName());
    }
}
