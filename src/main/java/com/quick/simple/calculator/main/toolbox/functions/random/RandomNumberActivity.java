/*
 * Adds the RandomNumberScreen fragment into randomScreenContainer on first creation only. It also
 * loads a banner through AdEventListener kind 2 and registers BackPressCallback kind 2 with the
 * UserPreferences file, from which clickRate is read once.
 */
package com.quick.simple.calculator.main.toolbox.functions.random;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.quick.simple.calculator.R;

import app.base.BaseActivity;
import app.random.RandomNumberScreen;
import app.ui.AdEventListener;
import app.ui2.BackPressCallback;

/**
 * Hosts the random number page, with a banner below it and the rating dialog on back.
 */
public class RandomNumberActivity extends BaseActivity {
    public FrameLayout adContainer;
    public RatingBar ratingBar;
    public int clickRate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.randomScreenContainer, new RandomNumberScreen()).commit();
        }

        adContainer = findViewById(R.id.adContainer);
        loadBanner(adContainer, new AdEventListener(this, 2));

        SharedPreferences sp = getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
        clickRate = sp.getInt("clickrate", 0);
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, sp, 2));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_random_number);
    }
}
