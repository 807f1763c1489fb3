/*
 * Edits one saved game entry. onCreate fills the two team-name fields and the two logo radio
 * groups from the launching intent through changeItem, then loads the stored counter list with
 * loadJSON. The radio listeners keep the drawable ids (image, imager) and the label strings (idl,
 * idr) in step with the checked buttons, and addCounter turns the current values into a Counter
 * appended to that list. saveCounters exports the whole list and, on success, opens GameActivity;
 * the save button, the back key and up navigation all end in this add-then-save sequence. An
 * interstitial ad is requested at start and shown as soon as it loads.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.os.Bundle;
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

public class GameItemEdit extends AppCompatActivity {

    private CoordinatorLayout coordinatorLayout;

    /**
     * Target of addCounter and source for saveCounters; loadJSON replaces it with the stored list,
     * or with a new empty list when nothing is returned.
     */
    private List<Counter> counters;
    private DataAdapter adapter;

    private InterstitialAd mInterstitialAd;
    private static final String AdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Snackbar texts for a failed export (savecounter) and a failed import (loadjson).
     */
    private String savecounter;
    private String loadjson;

    /**
     * Snackbar text shown when either team-name field is empty.
     */
    private String fieldNameCounter;

    private TextInputEditText one, two;

    /**
     * Label strings compared against idr (logo1 to logo6, right group) and idl (logo11 to logo16,
     * left group) to decide which radio button to check.
     */
    private String logo1, logo2, logo3, logo4, logo5, logo6;
    private String logo11, logo12, logo13, logo14, logo15, logo16;

    /**
     * Labels of the selected left and right logos; written by the radio listeners and by
     * changeItem, passed into each new Counter and compared in onBackPressed.
     */
    private String idl;
    private String idr;

    /**
     * Drawable resource ids for the left and right logos; after onCreate only the radio listeners
     * change them, so they follow whichever button ends up checked.
     */
    private int image, imager;

    /**
     * Values read from the intent by changeItem; onBackPressed compares the current fields with
     * them to tell whether anything was edited.
     */
    private String titleOneResult;
    private String titleTwoResult;
    private String idrResult;
    private String idlResult;

    RadioGroup radioGroupWater1;
    RadioGroup radioGroupTeamRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_set);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is routed by onSupportNavigateUp into onBackPressed, so it also
        // saves.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        counters = new ArrayList<>();
        // loadJSON later swaps in the stored list and builds a new adapter for it; if the import
        // returns null it creates a new list but keeps this adapter.
        adapter = new DataAdapter(this, counters);

        savecounter = getResources().getString(R.string.savejonson);
        loadjson = getResources().getString(R.string.loadjson);

        coordinatorLayout = findViewById(R.id.coordinatorlayout_water_set);

        fieldNameCounter = getResources().getString(R.string.field_name_team);

        one = findViewById(R.id.editTextWaterActivity_1h);
        two = findViewById(R.id.editTextWaterActivity_2h);

        // Starting drawables used until a radio button is checked; the checks made in changeItem
        // replace them through the listeners.
        image = R.drawable.logoteams_left_1;
        imager = R.drawable.logoteams_left_6;
        idr = logo1;

        // The labels must be loaded before changeItem compares idr and idl against them.
        logo1 = getResources().getString(R.string.logo1);
        logo2 = getResources().getString(R.string.logo2);
        logo3 = getResources().getString(R.string.logo3);
        logo4 = getResources().getString(R.string.logo4);
        logo5 = getResources().getString(R.string.logo5);
        logo6 = getResources().getString(R.string.logo6);
        idl = logo6;

        logo11 = getResources().getString(R.string.logo11);
        logo12 = getResources().getString(R.string.logo12);
        logo13 = getResources().getString(R.string.logo13);
        logo14 = getResources().getString(R.string.logo14);
        logo15 = getResources().getString(R.string.logo15);
        logo16 = getResources().getString(R.string.logo16);

        radioGroupWater1 = findViewById(R.id.radioGroupWater1);

        // Maps left button N to drawable logoteams_left_N and label logo1N; for example
        // radioButtonWater3 sets image to logoteams_left_3 and idl to logo13. Any other id leaves
        // both unchanged.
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

        // Uses the same drawable set as the left group but the labels logo1 to logo6; for example
        // radioButtonTeamRight2 sets imager to logoteams_left_2 and idr to logo2.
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

        // Runs after both listeners are registered because its check calls fire them whenever they
        // change the selection, which is how image and imager come to match the labels from the
        // intent.
        changeItem();

        // After this, addCounter appends to the stored list instead of the empty list created
        // above.
        loadJSON();

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            // Both names must be non-empty; either empty field shows the same message and nothing
            // is added or saved.
            if (Objects.requireNonNull(one.getText()).toString().equals("")) {
                Snackbar.make(view, fieldNameCounter, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else if (Objects.requireNonNull(two.getText()).toString().equals("")) {
                Snackbar.make(view, fieldNameCounter, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else {

                // Appends the edited entry to the loaded list, then exports the whole list and
                // opens GameActivity if the export succeeds.
                addCounter();
                saveCounters();
            }
        });

        // Requested once per onCreate; onAdLoaded shows the ad immediately, and every other
        // callback is empty, so a failed load has no visible effect.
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
        // Up navigation takes the same add-and-save path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Uses the non-short-circuit &, so all four comparisons run; idr and idl must be non-null
        // or equals throws. super.onBackPressed is not called, so the screen is left only when
        // saveCounters succeeds and starts GameActivity.
        if (Objects.requireNonNull(one.getText()).toString().equals(titleOneResult)
                & Objects.requireNonNull(two.getText()).toString().equals(titleTwoResult)
                & idr.equals(idrResult) & idl.equals(idlResult)) {
            // Nothing changed: the fields already hold the intent's values, so the entry is saved
            // as it was opened.
            addCounter();
            saveCounters();
        } else {
            // Something changed: changeItem first restores the intent's names and labels and
            // re-checks the radio buttons, which resets the drawables, so back discards the edits
            // but still appends and saves the original entry.
            changeItem();
            addCounter();
            saveCounters();
        }
    }

    public void addCounter() {

        // requireNonNull throws if a field returns null text instead of letting a null reach the
        // Counter.
        String titleOne = Objects.requireNonNull(one.getText()).toString();
        String titleTwo = Objects.requireNonNull(two.getText()).toString();

        // Argument order is the two names, left drawable, right drawable, then idr before idl.
        Counter counter = new Counter(titleOne, titleTwo, image, imager, idr, idl);
        counters.add(counter);
        adapter.notifyDataSetChanged();
    }

    public void saveCounters() {

        // exportToJSON receives the entire list, including entries loaded from storage; on false a
        // snackbar is shown and the user stays here, and the activity is not finished in either
        // case.
        if (JSONHelper.exportToJSON(this, counters)) {
            startActivity(new Intent(this, GameActivity.class));
        } else {
            Snackbar.make(coordinatorLayout, savecounter, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    public void loadJSON() {
        counters = JSONHelper.importFromJSON(this);
        // A new adapter is bound to the loaded list so later notifyDataSetChanged calls refer to
        // the list being edited.
        if (counters != null) {
            adapter = new DataAdapter(this, counters);
        } else {
            // On a null import, later additions go to a new empty list and the user is told the
            // load failed.
            counters = new ArrayList<>();
            Snackbar.make(coordinatorLayout, loadjson, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    public void changeItem() {
        // The starting intent must carry titleOne, titleTwo, titleIdr and titleIdl; a missing
        // titleIdr or titleIdl leaves idr or idl null and the equals checks below throw.
        titleOneResult = getIntent().getStringExtra("titleOne");
        one.setText(titleOneResult);

        titleTwoResult = getIntent().getStringExtra("titleTwo");
        two.setText(titleTwoResult);


        idrResult = getIntent().getStringExtra("titleIdr");
        idr = idrResult;
        idlResult = getIntent().getStringExtra("titleIdl");
        idl = idlResult;

        // Each label is compared with all six candidates; checking the matching button fires the
        // right-group listener, which sets imager. A label that matches none leaves the group and
        // imager as they were.
        if (idr.equals(logo1)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight1);
        }
        if (idr.equals(logo2)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight2);
        }
        if (idr.equals(logo3)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight3);
        }
        if (idr.equals(logo4)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight4);
        }
        if (idr.equals(logo5)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight5);
        }
        if (idr.equals(logo6)) {
            radioGroupTeamRight.check(R.id.radioButtonTeamRight6);
        }

        // Same matching for the left group, whose listener then sets image.
        if (idl.equals(logo11)) {
            radioGroupWater1.check(R.id.radioButtonWater1);
        }
        if (idl.equals(logo12)) {
            radioGroupWater1.check(R.id.radioButtonWater2);
        }
        if (idl.equals(logo13)) {
            radioGroupWater1.check(R.id.radioButtonWater3);
        }
        if (idl.equals(logo14)) {
            radioGroupWater1.check(R.id.radioButtonWater4);
        }
        if (idl.equals(logo15)) {
            radioGroupWater1.check(R.id.radioButtonWater5);
        }
        if (idl.equals(logo16)) {
            radioGroupWater1.check(R.id.radioButtonWater6);
        }
    }
}
