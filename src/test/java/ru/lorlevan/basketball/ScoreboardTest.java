/*
 * Drives the scoreboard GameActivity and the screens around it: the splash hand-over, the score
 * buttons and their limits, scores kept in the Pref preferences, the date picker, the bottom tabs,
 * the menu sheet and Up on the rules and about screens. Activities are built with Screens.open,
 * and each start is checked with Screens.follow. The main looper is idled wherever the app's
 * response runs as posted work.
 */
package ru.lorlevan.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lorlevan.basketball.Screens.follow;
import static ru.lorlevan.basketball.Screens.open;
import static ru.lorlevan.basketball.Screens.text;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {

    @Test
    public void splashHandsOverToTheScoreboard() {
        MainActivity splash = open(MainActivity.class);
        // 2.5 seconds of looper time let the splash finish; follow then fails unless it started
        // GameActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        follow(splash, GameActivity.class);
    }

    @Test
    public void scoresStayWithinTheirLimitsAndAreKept() {
        // A pair is added first, because without one the scores start at zero (see the next test).
        // score1 is then preset to 199 for the scoreboard opened below to read.
        TeamPairTest.addPair().getSharedPreferences("Pref", 0).edit().putString("score1", "199").commit();
        GameActivity game = open(GameActivity.class);
        // From 199, plus1 stays at 199, the upper limit, so minus1 gives 198; team two's minus at
        // 0 stays 0, then two pluses give 2.
        game.findViewById(R.id.buttonPlus1).performClick();
        game.findViewById(R.id.buttonMinus1).performClick();
        game.findViewById(R.id.buttonMinus2).performClick();
        game.findViewById(R.id.buttonPlus2).performClick();
        game.findViewById(R.id.buttonPlus2).performClick();
        assertEquals("198", text(game, R.id.textViewPoint1));
        assertEquals("2", text(game, R.id.textViewPoint2));
        // These take 198 to 199 and then hold it there.
        game.findViewById(R.id.buttonPlus1).performClick();
        game.findViewById(R.id.buttonPlus1).performClick();
        // A fresh scoreboard reads the scores back from preferences, so 199 and 2 survive the
        // restart.
        game = open(GameActivity.class);
        assertEquals("199", text(game, R.id.textViewPoint1));
        assertEquals("2", text(game, R.id.textViewPoint2));
    }

    @Test
    public void withoutATeamPairTheScoresStartAtZero() {
        GameActivity game = open(GameActivity.class);
        // With no pair stored, even a preset score1 of 12 is expected to show as 0.
        game.getSharedPreferences("Pref", 0).edit().putString("score1", "12").commit();
        game = open(GameActivity.class);
        assertEquals("0", text(game, R.id.textViewPoint1));
    }

    @Test
    public void pickedDateIsShown() {
        GameActivity game = open(GameActivity.class);
        game.findViewById(R.id.currentDateTime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 9 March 2024 and confirmed; the idle runs queued main-looper work
        // before the text is read.
        picker.updateDate(2024, Calendar.MARCH, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar picked = Calendar.getInstance();
        picked.set(2024, Calendar.MARCH, 9);
        // The expected text is the same day in the locale's numeric date format with the year, as
        // DateUtils gives it.
        assertEquals(DateUtils.formatDateTime(game, picked.getTimeInMillis(),
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR), text(game, R.id.currentDateTime));
    }

    @Test
    public void tabsOpenTheirScreens() {
        GameActivity game = open(GameActivity.class);
        // Every screen carries the same tab ids: gas leads to results, electro to rules, water to
        // the scoreboard.
        game.findViewById(R.id.navigation_gas).performClick();
        ChartActivity results = follow(game, ChartActivity.class);
        game.findViewById(R.id.navigation_electro).performClick();
        RulesActivity rules = follow(game, RulesActivity.class);
        results.findViewById(R.id.navigation_water).performClick();
        follow(results, GameActivity.class);
        rules.findViewById(R.id.navigation_gas).performClick();
        follow(rules, ChartActivity.class);
        // Back on the results screen is expected to start the scoreboard, which follow checks.
        results.onBackPressed();
        follow(results, GameActivity.class);
        rules.findViewById(R.id.navigation_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu tab shows a bottom sheet as a DialogFragment, expected as the rules screen's
        // first fragment and showing once the looper is idle.
        assertTrue(((DialogFragment) rules.getSupportFragmentManager().getFragments().get(0))
                .getDialog().isShowing());
    }

    @Test
    public void menuSheetButtonsSendTheirIntents() {
        GameActivity game = open(GameActivity.class);
        // Expected target for sheet button i: a class name where the intent names a component,
        // otherwise its data string.
        String[] expected = {MainActivity.class.getName(), CalendarContract.Events.CONTENT_URI.toString(),
                "mailto:", "https://apps.rustore.ru/app/com.example.basketball", "https://vk.com/examplestudio",
                "https://vk.com/video/@examplestudio", "https://studio.example", "https://studio.example/privacy",
                InfoActivity.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            game.findViewById(R.id.navigation_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet is reopened every round and looked up by the empty tag it is expected to
            // be shown under.
            DialogFragment sheet = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("");
            // Buttons are found by name, btnBottomSheet_0 to btnBottomSheet_8 for the nine
            // entries, so their ids must keep that pattern.
            sheet.getDialog().findViewById(game.getResources().getIdentifier(
                    "btnBottomSheet_" + i, "id", game.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric takes the intent off its queue here, so each round sees only the start
            // made by its own button.
            Intent sent = shadowOf(game).getNextStartedActivity();
            assertEquals(expected[i], sent.getComponent() != null
                    ? sent.getComponent().getClassName() : sent.getDataString());
        }
    }

    @Test
    public void rulesAndInfoShowTheirTextsAndUpClosesThem() {
        RulesActivity rules = open(RulesActivity.class);
        InfoActivity info = open(InfoActivity.class);
        assertTrue(shows(rules, R.string.rules_text) && shows(info, R.string.about_text));
        // Up arrives as the android.R.id.home menu item, and both screens must be finishing
        // afterwards.
        shadowOf(rules).clickMenuItem(android.R.id.home);
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(rules.isFinishing() && info.isFinishing());
    }

    /**
     * True when some view in the window has text containing the whole string, compared without
     * regard to case, as findViewsWithText matches.
     */
    static boolean shows(Activity activity, int string) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(string),
                View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
