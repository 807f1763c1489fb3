/*
 * Creates a new game entry. The user types two team names and picks a logo for each side from two
 * radio groups whose listeners keep drawable ids and labels in fields. Pressing the save button
 * with both names filled sets the shared-preferences flag "isPressed", then addCounter appends a
 * Counter and saveCounters exports the list and opens GameActivity. On later visits that flag
 * makes onCreate load the stored list first, so the new entry joins the earlier ones. Back and up
 * open GameActivity without saving, and an interstitial ad is requested at start and shown once
 * loaded.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameSetActivity extends AppCompatActivity {

    private CoordinatorLayout coordinatorLayout;

    /**
     * Stays the empty list from onCreate until isPressed has been set, so the first export
     * contains only the new entry.
     */
    private List<Counter> counters;
    private DataAdapter adapter;

    /**
     * Default shared preferences holding the isPressed flag that decides whether stored counters
     * are loaded in onCreate.
     */
    private SharedPreferences sp;

    private InterstitialAd mInterstitialAd;
    private static final String AdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private String savecounter;
    private String loadjson;

    private String fieldNameCounter;

    private TextInputEditText one, two;

    private String logo1, logo2, logo3, logo4, logo5, logo6;
    private String logo11, logo12, logo13, logo14, logo15, logo16;

    /**
     * Labels of the selected left and right logos, passed into each new Counter.
     */
    private String idl;
    private String idr;

    /**
     * Drawable resource ids for the left and right logos, changed only by the radio listeners
     * after onCreate.
     */
    private int image, imager;

    RadioGroup radioGroupWater1;
    RadioGroup radioGroupTeamRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_set);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used as-is when isPressed is false; loadJSON replaces the list, and on success the
        // adapter too.
        counters = new ArrayList<>();
        adapter = new DataAdapter(this, counters);

        coordinatorLayout = findViewById(R.id.coordinatorlayout_water_set);

        savecounter = getResources().getString(R.string.savejonson);
        loadjson = getResources().getString(R.string.loadjson);

        sp = PreferenceManager.getDefaultSharedPreferences(GameSetActivity.this);

        fieldNameCounter = getResources().getString(R.string.field_name_team);

        one = findViewById(R.id.editTextWaterActivity_1h);
        two = findViewById(R.id.editTextWaterActivity_2h);

        // Defaults pair with idl = logo11 (left button 1) and idr = logo6 (right button 6), so an
        // entry saved without touching the radio groups has matching drawables and labels.
        image = R.drawable.logoteams_left_1;
        imager = R.drawable.logoteams_left_6;

        logo1 = getResources().getString(R.string.logo1);
        logo2 = getResources().getString(R.string.logo2);
        logo3 = getResources().getString(R.string.logo3);
        logo4 = getResources().getString(R.string.logo4);
        logo5 = getResources().getString(R.string.logo5);
        logo6 = getResources().getString(R.string.logo6);

        // Set after logo6 is loaded, so the default right label is a real string.
        idr = logo6;

        logo11 = getResources().getString(R.string.logo11);
        logo12 = getResources().getString(R.string.logo12);
        logo13 = getResources().getString(R.string.logo13);
        logo14 = getResources().getString(R.string.logo14);
        logo15 = getResources().getString(R.string.logo15);
        logo16 = getResources().getString(R.string.logo16);
        idl = logo11;

        radioGroupWater1 = findViewById(R.id.radioGroupWater1);

        // Maps left button N to drawable logoteams_left_N and label logo1N; for example
        // radioButtonWater4 sets image to logoteams_left_4 and idl to logo14.
        radioGroupWater1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButtonWater1:
                    image = R.drawable.logoteams_left_1;
                    idl = logo11;
                    break;
                case R.id.radioButtonWater2:
                    image = R.drawable.logoteams_left_2;
                    idl = logo12;
                    break;
                case R.id.radioButtonWater3:
                    image = R.drawable.logoteams_left_3;
                    idl = logo13;
                    break;
                case R.id.radioButtonWater4:
                    image = R.drawable.logoteams_left_4;
                    idl = logo14;
                    break;
                case R.id.radioButtonWater5:
                    image = R.drawable.logoteams_left_5;
                    idl = logo15;
                    break;
                case R.id.radioButtonWater6:
                    image = R.drawable.logoteams_left_6;
                    idl = logo16;
                    break;
                default:
            }
        });

        radioGroupTeamRight = findViewById(R.id.radioGroupTeamRight);

        // Same drawables as the left group but labels logo1 to logo6; for example
        // radioButtonTeamRight5 sets imager to logoteams_left_5 and idr to logo5.
        radioGroupTeamRight.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButtonTeamRight1:
                    imager = R.drawable.logoteams_left_1;
                    idr = logo1;
                    break;
                case R.id.radioButtonTeamRight2:
                    imager = R.drawable.logoteams_left_2;
                    idr = logo2;
                    break;
                case R.id.radioButtonTeamRight3:
                    imager = R.drawable.logoteams_left_3;
                    idr = logo3;
                    break;
                case R.id.radioButtonTeamRight4:
                    imager = R.drawable.logoteams_left_4;
                    idr = logo4;
                    break;
                case R.id.radioButtonTeamRight5:
                    imager = R.drawable.logoteams_left_5;
                    idr = logo5;
                    break;
                case R.id.radioButtonTeamRight6:
                    imager = R.drawable.logoteams_left_6;
                    idr = logo6;
                    break;
                default:
            }
        });

        // False until the save button has once been pressed with both names filled; before that no
        // stored data is read.
        if (sp.getBoolean("isPressed", false)) {

            loadJSON();
        }

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            // Both names must be non-empty; either empty field shows the same message and nothing
            // is saved or flagged.
            if (Objects.requireNonNull(one.getText()).toString().equals("")) {
                Snackbar.make(view, fieldNameCounter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            } else if (Objects.requireNonNull(two.getText()).toString().equals("")) {
                Snackbar.make(view, fieldNameCounter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            } else {
                // The flag is written before the save is attempted, so it stays true even if the
                // export fails; the next visit then tries to load and, on a null import, falls
                // back to an empty list with a message. apply writes in the background without
                // blocking the click.
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isPressed", true);
                editor.apply();

                // Appends the new entry, then exports the whole list and opens GameActivity if the
                // export succeeds.
                addCounter();
                saveCounters();
            }
        });

        // Requested once per onCreate; onAdLoaded shows the ad immediately and every other
        // callback is empty.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdUnitId);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens GameActivity directly without saving, and finish() is not called here.
        startActivity(new Intent(this, GameActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back does the same as up and does not call super, so the default finish does not happen
        // here.
        startActivity(new Intent(this, GameActivity.class));
    }

    public void addCounter() {

        String titleOne = Objects.requireNonNull(one.getText()).toString();
        String titleTwo = Objects.requireNonNull(two.getText()).toString();

        // Argument order is the two names, left drawable, right drawable, then idr before idl.
        Counter counter = new Counter(titleOne, titleTwo, image, imager, idr, idl);
        counters.add(counter);
        adapter.notifyDataSetChanged();
    }

    public void saveCounters() {

        // exportToJSON receives the entire list; on false a snackbar is shown and the user stays
        // on this screen.
        if (JSONHelper.exportToJSON(this, counters)) {
            startActivity(new Intent(this, GameActivity.class));
        } else {
            Snackbar.make(coordinatorLayout, savecounter, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    public void loadJSON() {
        // A non-null result gets a new adapter; a null result becomes a new empty list plus a
        // failure message.
        counters = JSONHelper.importFromJSON(this);
        if (counters != null) {
            adapter = new DataAdapter(this, counters);
        } else {
            counters = new ArrayList<>();
            Snackbar.make(coordinatorLayout, loadjson, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }
}
