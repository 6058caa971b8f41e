/*
 * Runs the app's main screen: onCreate builds a two-page ViewPager2, the toolbar, four menu icons
 * that pass indices 0 to 3 to MainMenuClickListener, a settings button and a back-press callback,
 * then asks for notification permission, requests app update info and loads a banner ad. Update
 * info comes back as a task whose success listener, an ActivityResultHandler, runs on
 * TaskThreads.mainThread. The activity listens to the default shared preferences from onCreate
 * until onDestroy. Each change can buzz the vibrator when "vib" is on, and a change to "split"
 * shows a restart toast.
 */
package com.quick.simple.calculator.main;

import playcore.UpdateHandler;
import playcore.UpdateLogger;
import playcore.UpdateRequestTask;

import updateerrors.UpdateFailure;

import androidx.preference.PreferenceManager;

import app.ads.AdNavigator;

import app.ui.ActivityResultHandler;
import app.ui.AdEventListener;
import app.ui.MainBackPressCallback;
import app.ui.MainMenuClickListener;
import app.ui.MainPageChangeCallback;
import app.ui.MainPagerAdapter;
import app.ui.MainPagerFragment;

import app.ui.home.HomeFragment;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskThreads;

import util.NumberUtils;

import haptics.VibrationPattern;
import listeners.ScreenButtonListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ox;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quick.simple.calculator.R;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import appupdate.UpdateService;

public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static int activeCount;
    public FrameLayout adContainer;
    public AdView adView;
    public FirebaseAnalytics analytics;
    public Bundle eventBundle;
    public ImageView firstIcon;
    public ImageView fourthIcon;
    public AdNavigator helper;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public ImageView secondIcon;
    public ImageView settingsButton;
    public ImageView thirdIcon;
    public UpdateManager updateManager;
    public ViewPager2 viewPager;
    /**
     * Read once in onCreate: 1 makes the convert icon invisible, and any other value leaves it
     * visible.
     */
    public int layoutType = 0;
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Registration happens during construction because AndroidX accepts registerForActivityResult
     * only before the activity reaches STARTED and throws IllegalStateException after that.
     */
    public MainActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultHandler callback = new ActivityResultHandler(this);
        // Registers the result callback under a freshly numbered request key.
        resultLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Static helper that opens SettingsPage for the given activity through an explicit intent
     * built from the application context.
     */
    public static void openSettings(MainActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), (Class<?>) SettingsPage.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept in a field because onSharedPreferenceChanged reads "vib" from it and onDestroy
        // unregisters through it, undoing the registration on the next line.
        this.preferences = sharedPreferences;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        if (this.preferences.getBoolean("screen", false)) {
            // The "screen" preference keeps the display awake while this activity is shown. It is
            // read only here, so a later change applies only when the activity is created again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setSupportActionBar((MaterialToolbar) findViewById(R.id.topbar));
        // Fails fast with NullPointerException if setting the toolbar left no action bar, before
        // the calls below use it.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.setting_logo));
        getSupportActionBar().setElevation(0.0f);
        this.settingsButton = (ImageView) findViewById(R.id.settingsBtn);
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
        this.viewPager = viewPager2;
        // If the layout has no viewPager view, the swipe tweak, the page list and the adapter are
        // all skipped.
        if (viewPager2 != null) {
            // Multiplies a private integer field of the pager's inner RecyclerView by five.
            try {
                Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
                recyclerViewField.setAccessible(true);
                RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(this.viewPager);
                Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
                touchSlopField.setAccessible(true);
                // For example a slop of 8 px becomes 40 px, so a finger must travel five times as
                // far before the pager treats the drag as a page swipe.
                Integer touchSlop = (Integer) touchSlopField.get(recyclerView);
                if (touchSlop != null) {
                    touchSlopField.set(recyclerView, Integer.valueOf(touchSlop.intValue() * 5));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Page order is fixed: position 0 is MainPagerFragment and position 1 is
            // HomeFragment.
            ArrayList pages = new ArrayList();
            pages.add(new MainPagerFragment());
            pages.add(new HomeFragment());
            this.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle(), pages));
            this.viewPager.registerOnPageChangeCallback(new MainPageChangeCallback(2, this));
        }
        this.eventBundle = new Bundle();
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.progressDialog = new ProgressDialog(this);
        this.helper = new AdNavigator(this);
        Window window = getWindow();
        // The window needs this flag before the bar colours set below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.action_bar_color));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        // The prompt appears only while notifications are not yet allowed. 101 is the request
        // code the answer comes back with.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        }
        this.updateManager = UpdateManagerFactory.create(this);
        UpdateManager manager = UpdateManagerFactory.create(this);
        this.updateManager = manager;
        // Update info is requested for this app's own package name, which the request branch below
        // also logs.
        String packageName = manager.context.getPackageName();
        UpdateLogger updateLogger = UpdateService.logger;
        UpdateService updateService = manager.service;
        UpdateHandler updateHandler = updateService.connection;
        PendingTask updateInfoTask;
        // Without a connection the request fails at once: an "onError(-9)" line is logged at error
        // level (6) only if the PlayCore tag allows it, and the task comes from UpdateFailure(-9,
        // 0). Either branch leaves updateInfoTask set, so the listener below is always attached.
        if (updateHandler == null) {
            Object[] errorArgs = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", UpdateLogger.format(updateLogger.tag, "onError(%d)", errorArgs));
            }
            updateInfoTask = ox.g(new UpdateFailure(-9, 0));
        } else {
            updateLogger.logInfo("requestUpdateInfo(%s)", packageName);
            // One CompletionSource is passed to both task objects. The request is posted to the
            // connection's handler instead of running here, and the activity keeps only
            // completionSource.task to listen on.
            CompletionSource completionSource = new CompletionSource();
            UpdateRequestTask requestTask = new UpdateRequestTask(updateService, completionSource, packageName, completionSource);
            UpdateRequestTask postedTask = new UpdateRequestTask(updateHandler, completionSource, completionSource, requestTask);
            updateHandler.getHandler().post(postedTask);
            updateInfoTask = completionSource.task;
        }
        ActivityResultHandler updateListener = new ActivityResultHandler(this);
        // Only a success listener is added here; nothing in this method reacts when the task
        // fails, including the -9 case above.
        updateInfoTask.addOnSuccessListener(TaskThreads.mainThread, updateListener);
        this.settingsButton.setOnClickListener(new ScreenButtonListener(4, this));
        this.firstIcon = (ImageView) findViewById(R.id.calculatorIcon);
        this.fourthIcon = (ImageView) findViewById(R.id.convertIcon);
        this.secondIcon = (ImageView) findViewById(R.id.currencyIcon);
        this.thirdIcon = (ImageView) findViewById(R.id.toolIcon);
        // INVISIBLE keeps the icon's space in the layout.
        if (this.layoutType == 1) {
            this.fourthIcon.setVisibility(View.INVISIBLE);
        } else {
            this.fourthIcon.setVisibility(View.VISIBLE);
        }
        this.preferences.getBoolean("GridLayout", true);
        // Menu indices follow the icon ids: calculator 0, currency 1, tool 2, convert 3. The field
        // names do not follow this order.
        this.firstIcon.setOnClickListener(new MainMenuClickListener(this, 0));
        this.secondIcon.setOnClickListener(new MainMenuClickListener(this, 1));
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.thirdIcon.setOnClickListener(new MainMenuClickListener(this, 2));
        this.fourthIcon.setOnClickListener(new MainMenuClickListener(this, 3));
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressCallback(1, this, true));
        this.adContainer = (FrameLayout) findViewById(R.id.adContainer);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.adUnitId));
        // Clearing first leaves the new AdView as the container's only child.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        AdRequest build = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // In onCreate the container has not been laid out yet, so getWidth returns 0 and the
        // screen width in pixels is used instead. Dividing by density gives dp: 1080 px at density
        // 2.75 gives 392.7, which is truncated to 392.
        float width = this.adContainer.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
        // The Mobile Ads SDK requires the size and the ad unit id before loadAd. The ad listener
        // is attached only after the request has started.
        this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        this.adView.loadAd(build);
        this.adView.setAdListener(new AdEventListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // preference callbacks.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (this.preferences.getBoolean("vib", false)) {
            // Any exception from vibration is swallowed, so the "split" check below still runs.
            try {
                // On S and later the vibrator comes from VibratorManager; on older releases it
                // comes from the legacy VIBRATOR_SERVICE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (NumberUtils.vibratorManager == null || NumberUtils.vibrator == null) {
                        NumberUtils.vibrator = (NumberUtils.vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
                    }
                    NumberUtils.vibrator.vibrate(VibrationPattern.defaultEffect());
                } else {
                    if (NumberUtils.vibrator == null) {
                        NumberUtils.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    NumberUtils.vibrator.vibrate(VibrationPattern.defaultEffect());
                }
            } catch (Exception ignored) {
            }
        }
        // Only a change to "split" gets this restart toast; nothing here applies the new value.
        if ("split".equals(key)) {
            Toast.makeText(this, getString(R.string.please_restart), Toast.LENGTH_SHORT).show();
        }
    }
}
