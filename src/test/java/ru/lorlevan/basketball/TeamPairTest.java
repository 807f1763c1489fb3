/*
 * Covers the team pair: adding it through GameSetActivity, the one-pair limit, editing through
 * GameItemEdit, logo labels and pictures, a missing teams file, and swipe delete with undo. Each
 * pair is checked both in the scoreboard list and in the JSON that JSONHelper stores, read back by
 * stored(). addPair is also the setup that ResultsTest and ScoreboardTest use to get a scoreboard
 * holding Hawks against Bulls.
 */
package ru.lorlevan.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lorlevan.basketball.Screens.follow;
import static ru.lorlevan.basketball.Screens.open;
import static ru.lorlevan.basketball.Screens.row;
import static ru.lorlevan.basketball.Screens.snackbar;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamPairTest {

    /** Adds Hawks (left logo 2) against Bulls (right logo 5) through the add menu; returns the next scoreboard. */
    static GameActivity addPair() {
        return addPair(true);
    }

    /** As addPair(), leaving both logo groups untouched unless pickLogos. */
    static GameActivity addPair(boolean pickLogos) {
        GameActivity game = open(GameActivity.class);
        pressAdd(game);
        GameSetActivity form = follow(game, GameSetActivity.class);
        ((EditText) form.findViewById(R.id.editTextWaterActivity_1h)).setText("Hawks");
        ((EditText) form.findViewById(R.id.editTextWaterActivity_2h)).setText("Bulls");
        // Without pickLogos the radio groups keep their defaults, which
        // untouchedLogosSaveLabelsThatMatchTheirPictures relies on.
        if (pickLogos) {
            ((RadioGroup) form.findViewById(R.id.radioGroupWater1)).check(R.id.radioButtonWater2);
            ((RadioGroup) form.findViewById(R.id.radioGroupTeamRight)).check(R.id.radioButtonTeamRight5);
        }
        // fab saves the pair and starts a new scoreboard, which is followed and returned; the form
        // is left behind.
        form.findViewById(R.id.fab).performClick();
        return follow(form, GameActivity.class);
    }

    /** Taps the add action of the scoreboard's toolbar. */
    static void pressAdd(GameActivity game) {
        ((Toolbar) game.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
    }

    /**
     * null until the first pair is written.
     */
    static List<Counter> stored() {
        return JSONHelper.importFromJSON(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedPairIsListedAndStored() {
        GameActivity game = addPair();
        RecyclerView list = game.findViewById(R.id.listWater);
        assertEquals("Hawks", row(list, 0, R.id.one));
        assertEquals("Bulls", row(list, 0, R.id.two));
        // Labels are compared through string resources, so the test holds in any locale; left
        // button 2 is expected to be labelled logo12 and right button 5 logo5.
        assertEquals(game.getString(R.string.logo12), row(list, 0, R.id.idl));
        assertEquals(game.getString(R.string.logo5), row(list, 0, R.id.idr));
        Counter pair = stored().get(0);
        assertEquals(R.drawable.logoteams_left_2, pair.getImage());
        assertEquals(R.drawable.logoteams_left_5, pair.getImager());
        // A newly opened scoreboard still lists one pair, so the list is read from storage, not
        // carried by the intent.
        assertEquals(1, ((RecyclerView) open(GameActivity.class).findViewById(R.id.listWater))
                .getAdapter().getItemCount());
    }

    @Test
    public void formNeedsBothNamesAndOnlyOnePairIsAllowed() {
        GameActivity game = open(GameActivity.class);
        pressAdd(game);
        GameSetActivity form = follow(game, GameSetActivity.class);
        ((EditText) form.findViewById(R.id.editTextWaterActivity_1h)).setText("Hawks");
        // With only one name filled in, saving is refused with a snackbar and no file is written.
        form.findViewById(R.id.fab).performClick();
        assertEquals(form.getString(R.string.field_name_team), snackbar(form));
        assertNull(stored());

        game = addPair();
        pressAdd(game);
        // A second add is refused with the limit snackbar, and no screen is started.
        assertEquals(game.getString(R.string.limit_counter), snackbar(game));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void editReplacesThePairAndBackKeepsTheOldOne() {
        GameActivity game = addPair();
        RecyclerView list = game.findViewById(R.id.listWater);
        // Either logo in a row opens the editor: imager here, image further down.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imager).performClick();
        GameItemEdit edit = follow(game, GameItemEdit.class);
        EditText one = edit.findViewById(R.id.editTextWaterActivity_1h);
        assertEquals("Hawks", one.getText().toString());
        // The editor is expected to be pre-filled with the stored radio selections.
        assertEquals(R.id.radioButtonWater2,
                ((RadioGroup) edit.findViewById(R.id.radioGroupWater1)).getCheckedRadioButtonId());
        assertEquals(R.id.radioButtonTeamRight5,
                ((RadioGroup) edit.findViewById(R.id.radioGroupTeamRight)).getCheckedRadioButtonId());

        one.setText("Eagles");
        // Back drops the edit: the store still holds Hawks as its one pair.
        edit.onBackPressed();
        assertEquals("Hawks", stored().get(0).getOne());
        assertEquals(1, stored().size());

        // Back is expected to start a scoreboard, which is followed here.
        game = follow(edit, GameActivity.class);
        list = game.findViewById(R.id.listWater);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        edit = follow(game, GameItemEdit.class);
        ((EditText) edit.findViewById(R.id.editTextWaterActivity_1h)).setText("Eagles");
        // Saving replaces the pair in place: still one entry, and the untouched right logo keeps
        // its picture.
        edit.findViewById(R.id.fab).performClick();
        list = follow(edit, GameActivity.class).findViewById(R.id.listWater);
        assertEquals("Eagles", row(list, 0, R.id.one));
        assertEquals(1, stored().size());
        assertEquals(R.drawable.logoteams_left_5, stored().get(0).getImager());
    }

    @Test
    public void untouchedLogosSaveLabelsThatMatchTheirPictures() {
        GameActivity game = addPair(false);
        // With untouched groups the default labels logo11 and logo6 are expected to be stored.
        assertEquals(game.getString(R.string.logo11), stored().get(0).getIdl());
        assertEquals(game.getString(R.string.logo6), stored().get(0).getIdr());
        RecyclerView list = game.findViewById(R.id.listWater);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // After opening the editor and pressing Back, the stored pictures must be logoteams_left_1
        // and logoteams_left_6, matching those default labels.
        follow(game, GameItemEdit.class).onBackPressed();
        assertEquals(R.drawable.logoteams_left_1, stored().get(0).getImage());
        assertEquals(R.drawable.logoteams_left_6, stored().get(0).getImager());
    }

    @Test
    public void anUnreadableTeamsFileStartsANewList() {
        Application app = RuntimeEnvironment.getApplication();
        // isPressed is set to true in the default preferences before the pair is added.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isPressed", true).commit();
        addPair();
        assertEquals(1, stored().size());
        // With the file gone, importFromJSON returns null inside the editor.
        app.deleteFile("data.json");
        // The editor is started by hand with the extras it is given, titleIdr and titleIdl empty;
        // Back must then store a new list holding Hawks.
        Robolectric.buildActivity(GameItemEdit.class, new Intent(app, GameItemEdit.class)
                .putExtra("titleOne", "Hawks").putExtra("titleTwo", "Bulls")
                .putExtra("titleIdr", "").putExtra("titleIdl", "")).setup().get().onBackPressed();
        assertEquals("Hawks", stored().get(0).getOne());
    }

    @Test
    public void swipedPairIsDeletedAndUndoBringsItBack() {
        GameActivity game = addPair();
        RecyclerView list = game.findViewById(R.id.listWater);
        Screens.swipeFirstRow(list);
        // The swipe leaves an empty list in the file, not a missing file, since stored() is not
        // null here.
        assertTrue(stored().isEmpty());
        assertEquals(game.getString(R.string.delete_team), snackbar(game));
        // Undo writes the pair back to storage and restores it as the list's only row.
        Screens.undo(game);
        assertEquals("Hawks", stored().get(0).getOne());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
