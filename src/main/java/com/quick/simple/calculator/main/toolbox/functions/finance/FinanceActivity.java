/*
 * Shows a finance screen of four swipeable pages with matching tabs, an adaptive banner ad and
 * colored system bars. onCreate hands one titles array to both the pager adapter and the tab
 * configurator, links pager and tabs through TabLayoutMediator, then restyles the tab views it
 * created. getAdSize sizes the banner from the ad container's width before the ad loads. Stored
 * preferences supply clickRate and are also handed to the back-press callback.
 */
package com.quick.simple.calculator.main.toolbox.functions.finance;

import app.ui.AdEventListener;

import app.base.BaseActivity;

import tabs.TabsAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quick.simple.calculator.R;

import app.ui2.BackPressCallback;

public class FinanceActivity extends BaseActivity {
    public static final int initialClickRate = 0;
    public FrameLayout adContainer;
    public RatingBar ratingBar;
    /**
     * Replaced in onCreate by the stored "clickrate" value, and stays 0 when that key was never
     * saved.
     */
    public int clickRate = initialClickRate;

    public RelativeLayout tabContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        String[] titles = new String[]{
                getString(R.string.okr),
                getString(R.string.sfus),
                getString(R.string.sex),
                getString(R.string.sp)
        };

        // The same titles array and the same 1 also go to TabConfigurator below, so pages and tab
        // labels stay in step: four titles give four pages.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getLifecycle(), titles, 1);
        viewPager.setAdapter(adapter);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout,
                viewPager,
                new tabs.TabConfigurator(1, titles)
        );
        // attach needs the adapter already set on the pager, and it creates the tabs, so the
        // margin loop below only finds tabs after this call.
        tabLayoutMediator.attach();

        // Child 0 of a TabLayout is its internal strip with one view per tab; the margins are in
        // pixels, 30 to the right and 10 below.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 10);
            tab.requestLayout();
        }

        tabContainer = findViewById(R.id.tabContainer);
        adContainer = findViewById(R.id.adContainer);
        adView = new AdView(FinanceActivity.this);
        adView.setAdUnitId(getString(R.string.ad_unit_id));

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // This runs in onCreate before any layout pass, so the container usually reports width 0
        // and getAdSize falls back to the screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
        adView.setAdListener(new AdEventListener(FinanceActivity.this, 1));

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.windo));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        SharedPreferences sp = getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);

        clickRate = sp.getInt("clickrate", initialClickRate);

        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(FinanceActivity.this, new BackPressCallback(FinanceActivity.this, sp, 1));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_finance);
    }



    /**
     * Converts the width from pixels to dp, which the adaptive banner call expects, and drops the
     * fraction: 1080 px at density 2.75 gives 392 dp. The banner height is then picked for that
     * width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
