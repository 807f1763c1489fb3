/*
 * Shows the rules layout with an up arrow, a banner ad loaded once in onCreate and a bottom
 * navigation bar that jumps to the other screens.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class RulesActivity extends AppCompatActivity {

    private static final String AdUnitId = "YOUR_BANNER_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The banner requests a flexible 320 by 50 size; every event callback is empty, so a
        // failed load just leaves the view without an ad.
        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setAdUnitId(AdUnitId);
        bannerAdView.setAdSize(AdSize.flexibleSize(320, 50));
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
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
            public void onImpression(ImpressionData impressionData) {

            }
        });
        bannerAdView.loadAd(adRequest);

        // Bottom navigation
        BottomNavigationView bottomNavigationPoints = findViewById(R.id.bottom_navigation_e);
        // getItem uses a zero-based index, so 2 marks the third menu entry as the current screen.
        bottomNavigationPoints.getMenu().getItem(2).setChecked(true);//здесь определяет какой пункт выбран по умолчанию
        // The menu item opens a bottom sheet over this screen, and the other two items start
        // GameActivity and ChartActivity. Returning false tells the navigation view not to mark
        // the tapped item as selected, so the third item stays highlighted.
        bottomNavigationPoints.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_menu:
                    ExampleBottomSheetDialiog bottomSheetDialiog = new ExampleBottomSheetDialiog();
                    bottomSheetDialiog.show(getSupportFragmentManager(), "");
                    break;
                case R.id.navigation_water:
                    startActivity(new Intent(this, GameActivity.class));
                    break;
                case R.id.navigation_gas:
                    startActivity(new Intent(this, ChartActivity.class));
                    break;
            }
            return false;
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up runs the default back handling, which finishes this activity.
        onBackPressed();
        return true;
    }
}
