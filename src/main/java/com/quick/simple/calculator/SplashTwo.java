/*
 * First splash screen. It colors the system bars, initializes the Mobile Ads SDK and reads the
 * "isfirst" flag from the default shared preferences. On a later launch it hides its animation and
 * both text views and starts SpalshCode. On the first launch they stay visible, and each of the
 * three views gets a MoreAppsClickListener built with 0, 1 or 2. showWebDialog shows a URL in a
 * WebView inside a dialog with a Close button.
 */
package com.quick.simple.calculator;

import support.CloseDialogListener;

import app.ads.InitCompleteListener;
import app.ads.MoreAppsClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.concurrent.atomic.AtomicBoolean;

import web.DialogWebViewClient;

public class SplashTwo extends Activity {

    public static final int defaultState = 0;

    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;
    public boolean isFirstLaunch;
    public LottieAnimationView animationView;
    public TextView firstTextView;
    public TextView secondTextView;

    public zzj consentForm;

    public SplashTwo() {
        new AtomicBoolean(false);
    }

    /**
     * The WebView is created in code and used as the dialog's whole content, with the title above
     * it and a neutral Close button handled by CloseDialogListener.
     */
    public final void showWebDialog(String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        WebView webView = new WebView(this);
        webView.loadUrl(url);
        webView.setWebViewClient(new DialogWebViewClient(2, this));
        builder.setView(webView);
        builder.setNeutralButton("Close", new CloseDialogListener(2, this));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493049);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(2131099681));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new InitCompleteListener(this));

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        animationView = findViewById(2131296677);
        firstTextView = findViewById(2131296976);
        secondTextView = findViewById(2131296837);

        // Defaults to true when no value has been stored, so a fresh install counts as a first
        // launch.
        isFirstLaunch = preferences.getBoolean("isfirst", true);
        // Resets the static flag shared with SpalshCode before that screen can start.
        SpalshCode.adDismissed = false;


        animationView.setOnClickListener(new MoreAppsClickListener(this, defaultState));

        // This activity is not finished here, so it stays below SpalshCode in the back stack.
        if (!isFirstLaunch) {
            animationView.setVisibility(View.GONE);
            firstTextView.setVisibility(View.GONE);
            secondTextView.setVisibility(View.GONE);
            startActivity(new Intent(this, SpalshCode.class));

        }
        // The text-view listeners are set on both paths. They use 1 and 2, while the animation
        // uses defaultState, which is 0.
        firstTextView.setOnClickListener(new MoreAppsClickListener(this, 1));

        secondTextView.setOnClickListener(new MoreAppsClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
