/*
 * Shows the settings screen: the toolbar gets up and home enabled with no title, the window bar
 * colours are set, and the Lottie back button gets a NavigationClickListener. On a fresh start a
 * SettingsFragment is added to fragment_container.
 */
package com.quick.simple.calculator.main;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quick.simple.calculator.R;

import activitybase.NavigationClickListener;

import app.settings.SettingsFragment;

public class SettingsPage extends AppCompatActivity {
    public FrameLayout fragmentContainer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.topbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(R.color.action_bar_color));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        this.fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        ((LottieAnimationView) findViewById(R.id.backBtn)).setOnClickListener(new NavigationClickListener(5, this));
        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the earlier fragment itself, so adding another would stack a duplicate. A
        // layout without the container skips the add as well.
        if (findViewById(R.id.fragment_container) == null || bundle != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, new SettingsFragment());
        transaction.commit();
    }
}
