/*
 * Turns the intent extras into one new chart entry, stores it and hands over to ChartActivity.
 * onCreate first calls imageForItem for the extras and image, then loads the stored list when the
 * preference flag allows. It then appends the entry in addCounterChart and exports the list in
 * saveCounterChart. After a successful export it opens ChartActivity and finishes, so this screen
 * is only a pass-through step.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChartSetActivity extends AppCompatActivity {

    private List<CounterChart> counterschart;
    private DataAdapterChart adapterchart;
    int background_w, image;
    private String titleNoHistory, savecounter;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Intent extras; imageForItem fills this, and onCreate finishes early when it is null.
     */
    Bundle arguments;

    String background, zeroS, oneS, sevenS, twoS, eightS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_set);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        counterschart = new ArrayList<>();

        adapterchart = new DataAdapterChart(this, counterschart);

        titleNoHistory = getResources().getString(R.string.no_data);
        savecounter = getResources().getString(R.string.savejonson);

        coordinatorLayout = findViewById(R.id.coordinatorlayout_chart);

        background_w = R.drawable.background_w;

        imageForItem();
        // This check must follow imageForItem, which sets arguments and image. Without extras the
        // activity closes before it reads the preference or the list.
        if (arguments == null) { finish(); return; }

        // The flag reads false until this method first writes true. So the first entry starts from
        // an empty list, and stored entries are merged only from the second run on.
        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", false);


        if (isFirstRun) {
            loadJSON();

        }

        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", true).apply();

        addCounterChart();
        saveCounterChart();



    }

    /**
     * With no extras it opens GameActivity and leaves background null. With background "w" it
     * picks the background_w drawable and opens ChartActivity. Any other value leaves image at 0.
     */
    public void imageForItem() { // добавляет карточке изображение

        arguments = getIntent().getExtras();
        if(arguments==null) {
            startActivity(new Intent(this, GameActivity.class));
        }else {background = Objects.requireNonNull(arguments.get("background")).toString();}

        if ("w".equals(background)) { // проверяет значение и загружает соответсвующее изображение
            image = background_w;
            startActivity(new Intent(this, ChartActivity.class));
        }

    }

    /**
     * Missing keys become empty strings. "seven" is read only when "one" exists and "eight" only
     * when "two" exists. If "one" is present but "seven" is not, requireNonNull throws
     * NullPointerException.
     */
    public void addCounterChart() {
        if (arguments.get("zero") == null) { zeroS = "";} else {zeroS = Objects.requireNonNull(arguments.get("zero")).toString();}

        if (arguments.get("one") == null) {
            oneS = "";
            sevenS = "";
        } else {oneS = Objects.requireNonNull(arguments.get("one")).toString(); sevenS = Objects.requireNonNull(arguments.get("seven")).toString();}

        if (arguments.get("two") == null){twoS = "";eightS = "";} else{twoS = Objects.requireNonNull(arguments.get("two")).toString(); eightS = Objects.requireNonNull(arguments.get("eight")).toString();}

        CounterChart counterChart = new CounterChart(zeroS, oneS, twoS, sevenS, eightS, image);
        counterschart.add(counterChart);
        adapterchart.notifyDataSetChanged();
    }


    /**
     * After a successful export it opens ChartActivity, which reads the file again, and closes
     * this screen; on failure it stays and shows the save-error Snackbar.
     */
    public void saveCounterChart() {
        if (JSONHelperChart.exportToJSON(this, counterschart)) {
            startActivity(new Intent(this, ChartActivity.class));
            finish();
        } else {
            Snackbar.make(coordinatorLayout, savecounter, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }

    }

    /**
     * A null import means nothing is stored, so an empty list takes its place and addCounterChart
     * still has a list to add to. Otherwise a new adapter wraps the loaded list, because the
     * adapter from onCreate still points at the discarded list.
     */
    public void loadJSON(){
        counterschart = JSONHelperChart.importFromJSON(this);
        if (counterschart == null){
            counterschart = new ArrayList<>();
            Snackbar.make(coordinatorLayout, titleNoHistory, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

        } else {
            adapterchart = new DataAdapterChart(this, counterschart);
        }
    }
}
