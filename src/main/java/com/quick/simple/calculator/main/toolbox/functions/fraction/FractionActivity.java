/*
 * Shows a fraction screen of three swipeable pages with matching tabs, under a toolbar that shows
 * an up button and no title. The titles array and the 2 go to both the pager adapter and the tab
 * configurator, which keeps pages and labels aligned, and TabLayoutMediator links the two once the
 * adapter is set. Clicks on the animation view go to a ClickHandler built with 10 and this
 * activity.
 */
package com.quick.simple.calculator.main.toolbox.functions.fraction;

import app.base.BaseActivity;

import handlers.ClickHandler;

import tabs.TabsAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quick.simple.calculator.R;

public class FractionActivity extends BaseActivity {
    public static final int initialAnimationFrame = 0;
    public LottieAnimationView animationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        String[] titles = new String[]{
                getString(R.string.fdo),
                getString(R.string.fda),
                getString(R.string.fds)
        };

        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getLifecycle(), titles, 2);
        viewPager.setAdapter(adapter);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout,
                viewPager,
                new tabs.TabConfigurator(2, titles)
        );
        // This must follow setAdapter, and it creates the tabs that the margin loop below walks.
        tabLayoutMediator.attach();

        // Child 0 of a TabLayout is the strip holding the tab views; the margins are in pixels, 30
        // to the right and 10 below.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 10);
            tab.requestLayout();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after the setSupportActionBar call above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        animationView = findViewById(R.id.animationView);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.windo));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));

        animationView.setOnClickListener(new ClickHandler(10, this));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_fraction);
    }
}
