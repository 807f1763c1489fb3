/*
 * Helpers shared by the tests for acting on screens. open builds an activity through its full
 * lifecycle. follow checks and builds the screen that another one started. row and snackbar idle
 * the main looper before reading, because list binding and snackbars appear only after queued work
 * runs. swipeFirstRow feeds raw touch events, so the swipe goes through the list's real
 * ItemTouchHelper.
 */
package ru.lorlevan.basketball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What the tests do to the screens: open them, follow their intents, read texts, rows and snackbars, swipe rows. */
class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the next screen that {@code from} started, with the intent it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the started intent off Robolectric's queue, so two follow calls on one screen
        // check two different starts; when nothing was started, sent is null and the next line
        // throws.
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, sent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null, and this throws, for a row that is not laid
     * out.
     */
    static String row(RecyclerView list, int position, int view) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(view)).getText().toString();
    }

    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    static void undo(Activity activity) {
        // Clicks the current snackbar's action, then idles so the action's work runs; this throws
        // if no snackbar is shown.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the first row sideways across the list, as a finger does. */
    static void swipeFirstRow(RecyclerView list) {
        // Presses at x=10 on the row's middle, moves right in 30-pixel steps with times rising
        // with x, then lifts at the list's width: a rightward swipe. Two seconds of idle let it
        // play out before storage is read.
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x < list.getWidth(); x += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
