/*
 * Shows the saved chart entries as a list and keeps the stored file in step with every change.
 * loadJSON reads the list through JSONHelperChart and binds it to a DataAdapterChart. A swipe
 * removes an entry and saveCounterChart writes the list back at once, and the Snackbar undo puts
 * the entry back and saves again. The screen also loads a banner ad and a bottom navigation bar to
 * the other screens. Back and the toolbar up arrow both lead to GameActivity.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends AppCompatActivity {

    /**
     * Entries shown in the list; loadJSON replaces the whole list with what JSONHelperChart
     * imports, so it is null when nothing is stored.
     */
    private List<CounterChart> counterschart;
    /**
     * Adapter over counterschart; it is created only when loadJSON finds stored data, and the
     * swipe callback reads and edits the list through it.
     */
    private DataAdapterChart adapterchart;

    private BottomNavigationView bottomNavigationView;

    Snackbar snack;
    private String messageSnackbar, messageUndo, titleNoHistory, savecounter;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;

    private static final String AdUnitId = "R-M-1675263-2";

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Placeholder list; loadJSON overwrites it with the imported one.
        counterschart = new ArrayList<>();

        recyclerView = findViewById(R.id.listChart);
        recyclerView.setAdapter(adapterchart);

        coordinatorLayout = findViewById(R.id.coordinatorlayout_chart);

        bottomNavigationView = findViewById(R.id.bottom_navigation_c);

        messageSnackbar = getResources().getString(R.string.delete_tournament_data);
        messageUndo = getResources().getString(R.string.undo);
        titleNoHistory = getResources().getString(R.string.no_data);
        savecounter = getResources().getString(R.string.savejonson);


        // The swipe handler can be attached before loadJSON because its callback only touches
        // adapterchart when a swipe happens, after onCreate has finished.
        enableSwipeToDeleteAndUndo();

        loadJSON();



        BannerAdView mAdview = findViewById(R.id.banner_ad_view);
        mAdview.setAdUnitId(AdUnitId);
        // Flexible banner size of 320 by 50.
        mAdview.setAdSize(AdSize.flexibleSize(320, 50));
        AdRequest adRequest = new AdRequest.Builder().build();


        // Every callback is empty, so ad load failures, clicks and impressions have no effect on
        // the screen.
        mAdview.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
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
            public void onImpression(@Nullable ImpressionData impressionData) {

            }


        });

        mAdview.loadAd(adRequest);

        // Index 1 is marked checked so the bar shows this screen as the current one.
        bottomNavigationView.getMenu().getItem(1).setChecked(true);

        // Returning false keeps the tapped item from being shown as selected, so the highlight
        // stays on this screen's item while the sheet or the other activity opens.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_menu:
                    ExampleBottomSheetDialiog exampleBottomSheetDialiog = new ExampleBottomSheetDialiog();
                    exampleBottomSheetDialiog.show(getSupportFragmentManager(), "");
                    break;
                case R.id.navigation_electro:
                    startActivity(new Intent(ChartActivity.this, RulesActivity.class));
                    break;
                case R.id.navigation_water:
                    startActivity(new Intent(ChartActivity.this, GameActivity.class));
                    break;
            }

            return false;
        });
    }

    /**
     * On success it binds a fresh adapter and re-exports the same list through saveCounterChart,
     * which also refreshes the view. On null it only shows the no-data Snackbar, so counterschart
     * stays null and no adapter is set.
     */
    public void loadJSON(){
        counterschart = JSONHelperChart.importFromJSON(this);
        if (counterschart != null){
            adapterchart = new DataAdapterChart(this, counterschart);
            recyclerView.setAdapter(adapterchart);
            saveCounterChart();
        } else {
            snack = Snackbar.make(coordinatorLayout, titleNoHistory, Snackbar.LENGTH_SHORT);
            snack.setAction("Action", null);
            // Anchoring keeps the Snackbar above the bottom bar instead of under it.
            snack.setAnchorView(bottomNavigationView);
            snack.show();
        }

    }

    /**
     * The list is redrawn only when the export reports success; otherwise the save-error string is
     * shown in a Snackbar.
     */
    public void saveCounterChart(){
        if (JSONHelperChart.exportToJSON(this, counterschart)){
            adapterchart.notifyDataSetChanged();
        }else {
            Snackbar.make(coordinatorLayout, savecounter, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

        }
    }

    public void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Position and item are captured before removal so undo can put the same object
                // back at the same index. For example, swiping row 2 of 5 removes it, and undo
                // reinserts it as row 2.
                final int position = viewHolder.getAbsoluteAdapterPosition();
                final CounterChart item = adapterchart.getData().get(position);

                adapterchart.removeItem(position);

                adapterchart.notifyDataSetChanged();
                // The deletion is written to storage at once, so leaving the screen without
                // pressing undo keeps the entry deleted.
                saveCounterChart();

                Snackbar snackbar = Snackbar
                        .make(coordinatorLayout, messageSnackbar, Snackbar.LENGTH_LONG );
                // Undo restores the entry, scrolls it into view and persists the list again.
                snackbar.setAction(messageUndo, view -> {

                    adapterchart.restoreItem(item, position);
                    recyclerView.scrollToPosition(position);

                    adapterchart.notifyDataSetChanged();
                    saveCounterChart();
                });

                snackbar.setAnchorView(bottomNavigationView);
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }

    /**
     * super is not called, so back does not finish this activity; it opens GameActivity without a
     * transition animation instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, GameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    /**
     * The toolbar up arrow reuses the back behaviour; returning true reports the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
