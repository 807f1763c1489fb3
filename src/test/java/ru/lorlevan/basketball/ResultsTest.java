/*
 * Checks the results flow: scores from the scoreboard are saved through ChartSetActivity, stored
 * by JSONHelperChart and listed by ChartActivity. Robolectric gives each test a fresh application,
 * so stored() returns null until some result is written. saveResult scores 3 to 1 on a scoreboard
 * and follows the two screens it opens.
 */
package ru.lorlevan.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.lorlevan.basketball.Screens.follow;
import static ru.lorlevan.basketball.Screens.open;
import static ru.lorlevan.basketball.Screens.snackbar;
import static ru.lorlevan.basketball.Screens.row;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Reads the results file straight from storage, so the asserts see what was written, not what
     * a list shows.
     */
    static List<CounterChart> stored() {
        return JSONHelperChart.importFromJSON(RuntimeEnvironment.getApplication());
    }

    /** Scores 3 for team one (the left column) and 1 for team two, then saves the result. */
    static ChartActivity saveResult(GameActivity game) {
        game.findViewById(R.id.buttonPlus1).performClick();
        game.findViewById(R.id.buttonPlus1).performClick();
        game.findViewById(R.id.buttonPlus1).performClick();
        game.findViewById(R.id.buttonPlus2).performClick();
        // fab1 starts ChartSetActivity, which is followed to ChartActivity; follow fails the test
        // unless each hop targets exactly that class.
        game.findViewById(R.id.fab1).performClick();
        return follow(follow(game, ChartSetActivity.class), ChartActivity.class);
    }

    @Test
    public void savedResultIsStoredAndListed() {
        GameActivity game = TeamPairTest.addPair();
        // The scoreboard's date is read before saving, to be matched against the stored getZero
        // field.
        String date = Screens.text(game, R.id.currentDateTime);
        RecyclerView list = saveResult(game).findViewById(R.id.listChart);
        CounterChart result = stored().get(0);
        assertEquals(date, result.getZero());
        assertEquals("Hawks 3", result.getOne() + " " + result.getSeven());
        assertEquals("Bulls 1", result.getTwo() + " " + result.getEight());
        assertEquals("Hawks", row(list, 0, R.id.one));
        assertEquals("3", row(list, 0, R.id.seven));
        assertEquals("1", row(list, 0, R.id.eight));
    }

    @Test
    public void noResultIsSavedWithoutATeamPair() {
        GameActivity game = open(GameActivity.class);
        game.findViewById(R.id.fab1).performClick();
        assertEquals(game.getString(R.string.add_teams), snackbar(game));
        // Null rather than an empty list: the refused save writes no file at all.
        assertNull(stored());
        ChartSetActivity bare = open(ChartSetActivity.class);
        // Opened with no pair, ChartSetActivity is expected to start the scoreboard and finish
        // itself, still writing nothing.
        follow(bare, GameActivity.class);
        assertTrue(bare.isFinishing());
        assertNull(stored());
    }

    @Test
    public void aResultIsSavedWhenTheStoredResultsCannotBeRead() {
        // Presets isFirstRun to true in the PREFERENCE file while no results file exists, so the
        // save below has to cope with importFromJSON returning null.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit()
                .putBoolean("isFirstRun", true).commit();
        saveResult(TeamPairTest.addPair());
        assertEquals("Hawks", stored().get(0).getOne());
    }

    @Test
    public void everyResultIsListedAndASwipeDeletesOneUntilUndone() {
        ChartActivity empty = open(ChartActivity.class);
        assertEquals(empty.getString(R.string.no_data), snackbar(empty));

        GameActivity game = TeamPairTest.addPair();
        saveResult(game);
        // Scores are not reset between saves, so three more clicks on team one give 6 and one on
        // team two gives 2; the newer result is listed second, at position 1.
        ChartActivity results = saveResult(game);
        RecyclerView list = results.findViewById(R.id.listChart);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("6", row(list, 1, R.id.seven));

        // Swiping row 0 removes the older result, the one with 3, leaving only the result with 6
        // in storage.
        Screens.swipeFirstRow(list);
        assertEquals(1, stored().size());
        assertEquals("6", stored().get(0).getSeven());
        assertEquals(results.getString(R.string.delete_tournament_data), snackbar(results));
        // Undo puts the result back at its old place, so position 0 again holds 3 and both the
        // file and the list count 2.
        Screens.undo(results);
        assertEquals("3", stored().get(0).getSeven());
        assertTrue(stored().size() == 2 && list.getAdapter().getItemCount() == 2);
    }
}
