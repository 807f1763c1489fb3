/*
 * Runs a two-team scoring screen with two scores held between 0 and 199, a date the user can pick,
 * and a list of teams read from JSON storage through JSONHelper. Every score change is written to
 * the "Pref" shared preferences, taken from the text shown on screen. loadPoint reads the scores
 * back when the screen starts, so the scoreboard survives leaving it. The list sits in counters
 * and is shown by DataAdapter, and swiping a row deletes it behind an undo snackbar, with both
 * steps rewriting the JSON. The action button sends the date, the first entry's two texts and the
 * current scores to ChartSetActivity.
 */
package ru.lorlevan.basketball;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GameActivity extends AppCompatActivity {

    private List<Counter> counters;
    private DataAdapter adapter;
    String addcounter;
    private String messageSnackbar;
    private String messageUndo;
    private String savecounter;
    private String notDataSend;
    private String titleLimitCounter;
    final boolean isPressed = true;
    /**
     * Current scores of the two sides. The button handlers keep them within 0..199.
     */
    int point1 = 0;
    int point2 = 0;
    SharedPreferences sPref;
    /**
     * Preference keys for the two scores. The values are stored as the text shown in the score
     * views.
     */
    final String SAVED_SCORE1 = "score1";
    final String SAVED_SCORE2 = "score2";
    TextView textViewPoint1;
    TextView textViewPoint2;
    /**
     * Scores copied by the action button just before sending, so the numbers sent are the ones at
     * the moment of the tap.
     */
    private int sentPoint1;
    private int sentPoint2;

    /**
     * Holds the date shown in currentDateTime. It starts as the current time and is changed only
     * by the date picker.
     */
    private final Calendar dateAndTime = Calendar.getInstance();
    private TextView currentDateTime;

    private RecyclerView recyclerView;
    FloatingActionButton fab1;
    private CoordinatorLayout coordinatorLayout;
    Snackbar snack;
    private BottomNavigationView bottomNavigationView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    /**
     * A non-empty list blocks adding, and only a snackbar appears. With no list or an empty one,
     * the scores are reset and saved before GameSetActivity opens, so a new game starts from 0:0.
     */
    public void onClickAdd(MenuItem item) {
        if(counters != null) {
            if (counters.size() > 0) {
                snack = (Snackbar.make(coordinatorLayout, titleLimitCounter, Snackbar.LENGTH_SHORT)
                );
                snack.setAction("Action", null);
                snack.setAnchorView(bottomNavigationView);
                snack.show();
                // The action button is hidden while the snackbar shows. It comes back after 3100
                // ms if the snackbar reports itself shown, otherwise after 100 ms.
                fab1.hide();
                if ((snack != null) && (snack.isShown())) {
                    new Handler().postDelayed(fab1::show, 3100);
                } else {
                    new Handler().postDelayed(fab1::show, 100);

                }
            } else {
                pointZero();
                savePoint();
                startActivity(new Intent(this, GameSetActivity.class));
            }
        } else {
            pointZero();
            savePoint();
            startActivity(new Intent(this, GameSetActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts as an empty list. loadJSON then replaces it with whatever JSONHelper returns,
        // which may be null.
        counters = new ArrayList<>();

        recyclerView = findViewById(R.id.listWater);
        // adapter is still null at this point. loadJSON sets a real adapter once the stored list
        // has been read.
        recyclerView.setAdapter(adapter);
        coordinatorLayout = findViewById(R.id.coordinatorlayout_water);
        bottomNavigationView = findViewById(R.id.bottom_navigation_w);

        messageSnackbar = getResources().getString(R.string.delete_team);
        messageUndo = getResources().getString(R.string.undo);
        addcounter = getResources().getString(R.string.add_teams);
        savecounter = getResources().getString(R.string.savejonson);
        notDataSend = getResources().getString(R.string.add_teams);
        titleLimitCounter = getResources().getString(R.string.limit_counter);

        // The score views must be found before loadPoint, which writes into them. currentDateTime
        // must be found before setInitialDateTime.
        currentDateTime = findViewById(R.id.currentDateTime);
        textViewPoint1 = findViewById(R.id.textViewPoint1);
        textViewPoint2 = findViewById(R.id.textViewPoint2);
        setInitialDateTime();

        // Swipe handling attaches to recyclerView, so it needs the lookup above. loadJSON then
        // fills the list, and loadPoint restores the last scores from preferences.
        enableSwipeToDeleteAndUndo();
        loadJSON();
        loadPoint();


        fab1 = findViewById(R.id.fab1);
        // With a stored list, copies the scores into sentPoint1 and sentPoint2, saves both scores
        // and the list, then sends the result on.
        fab1.setOnClickListener(v -> {
            if (counters != null) {
                if (counters.size() > 0) {
                    sentPoint1 = point1;
                    sentPoint2 = point2;
                }
                savePoint();
                saveCounters();
                intentDataChart();
            } else {
                // Reached only when loadJSON got no stored list. A snackbar asks for teams instead
                // of sending anything.
                snack = Snackbar.make(coordinatorLayout, notDataSend, Snackbar.LENGTH_SHORT);
                snack.setAction("Action", null);
                snack.setAnchorView(bottomNavigationView);
                snack.show();
                fab1.hide();
                if ((snack != null) && (snack.isShown())) {
                    new Handler().postDelayed(fab1::show, 3100);
                } else {
                    new Handler().postDelayed(fab1::show, 100);

                }
            }
        });

        // The first item is marked checked. The listener returns false, so no tapped item becomes
        // the selected one.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_electro:

                    // Scores are saved before leaving, so a later return to this screen restores
                    // the latest values.
                    savePoint();
                    startActivity(new Intent(this, RulesActivity.class));
                    break;
                case R.id.navigation_menu:
                    // Opens the bottom sheet menu. The empty tag means the fragment is not looked
                    // up again later.
                    ExampleBottomSheetDialiog menuBottomDialog = new ExampleBottomSheetDialiog();
                    menuBottomDialog.show(getSupportFragmentManager(), "");
                    break;
                case R.id.navigation_gas:
                    savePoint();
                    startActivity(new Intent(this, ChartActivity.class));
                    break;
            }
            return false;
        });


    }

    public void loadJSON(){
        // JSONHelper may return null. In that case no adapter is set, and the scores are reset to
        // 0 and saved.
        counters = JSONHelper.importFromJSON(this);
        if(counters != null) {
            adapter = new DataAdapter(this, counters);
            recyclerView.setAdapter(adapter);
        }else {
            pointZero();
            savePoint();
        }
    }

    public void saveCounters(){
        // exportToJSON reports success or failure. The adapter is refreshed only on success;
        // otherwise a short toast shows the savejonson string.
        if(JSONHelper.exportToJSON(this, counters))
            adapter.notifyDataSetChanged();
        else
            Toast.makeText(getApplicationContext(), savecounter, Toast.LENGTH_SHORT).show();
    }

        @Override
        public void onBackPressed() {
            // Saves the scores and opens the home screen instead of finishing, so this activity
            // stays in the back stack with its state.
            savePoint();
            Intent setIntent = new Intent(Intent.ACTION_MAIN);
            setIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(setIntent);
        }
    @Override
    public boolean onSupportNavigateUp() {
            // The toolbar's up arrow does the same as the back button: save the scores, then go to
            // the home screen.
            savePoint();
        Intent setIntent = new Intent(Intent.ACTION_MAIN);
        setIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(setIntent);
        return true;
        }

        public void enableSwipeToDeleteAndUndo() {
            SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // Position and item are captured before the removal, so undo can put the same
                    // entry back at the same index.
                    final int position = viewHolder.getAbsoluteAdapterPosition();
                    final Counter item = adapter.getData().get(position);

                    adapter.removeItem(position);
                    adapter.notifyDataSetChanged();
                    saveCounters();
                    // pointZero resets the shown and held scores but does not save them. The
                    // preferences still hold the scores from before the swipe unless a later
                    // change saves over them.
                    pointZero();
                    snack = Snackbar.make(coordinatorLayout, messageSnackbar, Snackbar.LENGTH_LONG);
                    snack.setAction(messageUndo, v -> {

                        // Undo reinserts the entry and rewrites the JSON. loadPoint then restores
                        // the scores from preferences, and savePoint writes them back. For
                        // example, with 12:9 saved, a swipe shows 0:0 without saving, and undo
                        // reads 12 and 9 back.
                        adapter.restoreItem(item, position);
                        recyclerView.scrollToPosition(position);
                        adapter.notifyDataSetChanged();
                        saveCounters();
                        loadPoint();
                        savePoint();
                    });
                    snack.setAnchorView(bottomNavigationView);
                    snack.setActionTextColor(Color.YELLOW);
                    snack.show();
                    // Keep the FAB hidden while the snackbar is on screen
                    fab1.hide();
                    if ((snack != null) && (snack.isShown())) {
                        new Handler().postDelayed(fab1::show, 3100);
                    } else {
                        new Handler().postDelayed(fab1::show, 100);
                    }
                }
            };

            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
            itemTouchhelper.attachToRecyclerView(recyclerView);
        }
    DatePickerDialog.OnDateSetListener dateSetListener =
            (view, year, monthOfYear, dayOfMonth) -> {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // unchanged.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setInitialDateTime();
            };

    public void setDate(View v) {
        // Opens the picker at the date currently held, so reopening it shows the last choice.
        new DatePickerDialog(this, dateSetListener,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    public void setInitialDateTime() {
        // A numeric date with the year, ordered by the device locale. No time is shown.
        currentDateTime.setText(DateUtils.formatDateTime(this,
                dateAndTime.getTimeInMillis(),
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

    /**
     * Only the first list entry is sent. zero holds the shown date, one and two come from that
     * entry, and seven and eight come from sentPoint1 and sentPoint2. The extra keys are what
     * ChartSetActivity receives.
     */
    public void intentDataChart(){
        final Intent intent = new Intent(this, ChartSetActivity.class);
        if(counters.size() > 0) {
            intent.putExtra("zero", currentDateTime.getText().toString());
            intent.putExtra("one", counters.get(0).getOne());
            intent.putExtra("seven",  String.valueOf(sentPoint1));
            intent.putExtra("two", counters.get(0).getTwo());
            intent.putExtra("eight",  String.valueOf(sentPoint2));
            intent.putExtra("background", "w");
            startActivity(intent);
        } else {
            snack = Snackbar.make(coordinatorLayout, notDataSend, Snackbar.LENGTH_SHORT);
            snack.setAction("Action", null);
            snack.setAnchorView(bottomNavigationView);
            snack.show();
            fab1.hide();
            if ((snack != null) && (snack.isShown())) {
                new Handler().postDelayed(fab1::show, 3100);
            } else {
                new Handler().postDelayed(fab1::show, 100);

            }
        }
    }

    /**
     * Each tap adds one point, capped at 199. At 199 a tap gives 200, which is set back to 199.
     * The new score is then shown and saved.
     */
    public void buttonPlus1(View view) {
        this.point1 = this.point1 + 1;
        if(this.point1> 199) {
            this.point1 = 199;
        }
        displayPoint1(this.point1);
        savePoint();
    }

    /**
     * The score never goes below 0. From 0 a tap gives -1, which is set back to 0.
     */
    public void buttonMinus1(View view) {
        this.point1 = this.point1 - 1;
        if(this.point1< 0){this.point1 = 0;}
        displayPoint1(this.point1);
        savePoint();
    }

    /**
     * Looks the view up on each call; it is the same view held in textViewPoint1.
     */
    public void displayPoint1(int score) {
        TextView score1 = findViewById(R.id.textViewPoint1);
        score1.setText(String.valueOf(score));
    }

    /**
     * Same cap as buttonPlus1, applied to the second side.
     */
    public void buttonPlus2(View view) {
        this.point2 = this.point2 + 1;
        if(this.point2> 199) {
            this.point2 = 199;
        }
        displayPoint2(this.point2);
        savePoint();
    }

    /**
     * Same floor of 0 as buttonMinus1, applied to the second side.
     */
    public void buttonMinus2(View view) {
        this.point2 = this.point2 - 1;
        if(this.point2< 0){this.point2 = 0;}
        displayPoint2(this.point2);
        savePoint();
    }

    public void displayPoint2(int score) {
        TextView score2 = findViewById(R.id.textViewPoint2);
        score2.setText(String.valueOf(score));
    }

    /**
     * Stores the text of the score views rather than the int fields, so what is saved is whatever
     * was last displayed. apply() writes in the background.
     */
    private void savePoint() {
        sPref = getSharedPreferences("Pref", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(SAVED_SCORE1, textViewPoint1.getText().toString());
        ed.putString(SAVED_SCORE2, textViewPoint2.getText().toString());
        ed.apply();
    }

    /**
     * Missing keys default to "0". Both the views and the int fields are set, so later taps
     * continue from the restored numbers.
     */
    private void loadPoint() {
        sPref = getSharedPreferences("Pref", MODE_PRIVATE);
        String savedText = sPref.getString(SAVED_SCORE1, "0");
        textViewPoint1.setText(savedText);
        this.point1 = Integer.parseInt(savedText);
        String savedText2 = sPref.getString(SAVED_SCORE2, "0");
        textViewPoint2.setText(savedText2);
        this.point2 = Integer.parseInt(savedText2);
    }
    /**
     * Resets both scores and their views without saving. Callers that need the reset to persist
     * call savePoint afterwards, as onClickAdd and loadJSON do.
     */
    public void pointZero(){
        this.point1 = 0;
        this.point2 = 0;
        displayPoint1(this.point1);
        displayPoint2(this.point2);
    }
}
