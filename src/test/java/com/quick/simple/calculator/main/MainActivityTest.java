/*
 * Covers the main screen: a two-page ViewPager2 holding the calculator pager and the tools home, a
 * banner slot, preference reactions, toolbar icons, the floating-calculator launch with its
 * overlay permission flow, and the tool list. Entries in that list may be gated by an
 * interstitial. Ad gating reads the static SpalshCode.remoteConfig, MobileAds.fillForTests and
 * AdNavigator.openInterstitialAd, so clearAds resets all three after each test. Helpers open the
 * activity with its start queue emptied, build a config whose listed keys read "yes", and switch
 * to the tools page to reach HomeFragment by its fragment tag.
 */
package com.quick.simple.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.MainPagerAdapter;
import app.ui.MainPagerFragment;
import app.ads.AdNavigator;
import app.ads.InterstitialLoadCallback;
import app.ui.home.HomeFragment;
import app.ui.home.ItemViewHolder;
import configdata.ConfigContainer;
import remoteconfig.RemoteConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.features.FloatingWindow;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.quick.simple.calculator.main.toolbox.functions.bmi.BMIActivity;
import com.quick.simple.calculator.main.toolbox.functions.fraction.FractionActivity;
import com.quick.simple.calculator.main.toolbox.functions.programmer.ProgrammerActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Mask for the keep-screen-on window flag; the "screen" preference decides whether a newly
     * opened main screen sets it.
     */
    static final int KEEP_ON = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    static final String TOOLS = "com.quick.simple.calculator.main.toolbox.functions.";
    /**
     * Class suffixes under TOOLS in adapter order; entry i is the screen list row i must open. The
     * sets 0, 2, 5, 7 used below pick units, finance, shopping and random numbers from it.
     */
    static final String[] SCREENS = {
            "converter.UnitActivity", "time.DateRangeActivity", "finance.FinanceActivity", "compass.Compass",
            "bmi.BMIActivity", "shopping.ShoppingActivity", "currency.CurrencyActivity", "random.RandomNumberActivity",
            "equation.EquationActivity", "algebra.StatisticsActivity", "fraction.FractionActivity", "programmer.ProgrammerActivity"};

    @After
    public void clearAds() {
        SpalshCode.remoteConfig = null;
        MobileAds.fillForTests = false;
        AdNavigator.openInterstitialAd = null;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the list
        // must be measured and laid out first, as the tool test does.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static MainActivity open() {
        // setup runs create, start, resume and the first layout; idling lets posted work finish,
        // and clearing the queue drops starts made at launch so later reads see only what a click
        // started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static RemoteConfig configSaying(String... keys) throws JSONException {
        RemoteConfig config = new RemoteConfig(RuntimeEnvironment.getApplication());
        JSONObject values = new JSONObject();
        for (String key : keys) {
            // Every listed key maps to "yes"; keys left out are simply absent from the values.
            values.put(key, "yes");
        }
        // The container goes straight into configStore, so the test needs no fetch for these
        // values to be read.
        config.configStore.put(new ConfigContainer(values));
        return config;
    }

    static HomeFragment toolsHome(MainActivity activity) {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which is the position by
        // default, so once the looper has run the transaction the tools page is found as "f1".
        activity.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    @Test
    public void mainScreenOpensWithBothPagesBannerAndPreferenceReactions() {
        MainActivity activity = open();
        MainPagerAdapter pages = (MainPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(2, pages.getItemCount());
        assertTrue(pages.createFragment(0) instanceof MainPagerFragment);
        assertTrue(pages.createFragment(1) instanceof HomeFragment);
        // The outer pager has exactly the calculator and tools pages, and the inner calculator
        // pager starts on its second item.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.calculatorPager)).getCurrentItem());
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        // the banner gets no fill here, so its container is hidden
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Keep-screen-on stays off while the "screen" preference is unset.
        assertEquals(0, activity.getWindow().getAttributes().flags & KEEP_ON);

        // Changing "vib" shows no toast, while "split" asks for a restart; "screen" takes effect
        // only on a newly opened main screen, hence the second open().
        activity.preferences.edit().putBoolean("vib", true).commit();
        assertNull(ShadowToast.getLatestToast());
        activity.preferences.edit().putBoolean("split", true).commit();
        assertEquals(activity.getString(R.string.please_restart), ShadowToast.getTextOfLatestToast());
        activity.preferences.edit().putBoolean("screen", true).commit();
        assertEquals(KEEP_ON, open().getWindow().getAttributes().flags & KEEP_ON);

        // Back on the main screen finishes the activity instead of changing page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuIconsToggleLayoutSwitchPagesAndOpenSettings() throws JSONException {
        MainActivity activity = open();
        HomeFragment home = toolsHome(activity);
        // the tools page has no calculator/history to switch
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.convertIcon).getVisibility());
        assertTrue(home.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Each tap flips "GridLayout" and swaps the tools list between a grid and a non-grid
        // layout manager; two taps bring the grid back.
        activity.findViewById(R.id.calculatorIcon).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.preferences.getBoolean("GridLayout", true));
        assertFalse(home.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        activity.findViewById(R.id.calculatorIcon).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.recyclerView.getLayoutManager() instanceof GridLayoutManager);

        activity.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.convertIcon).getVisibility());
        ViewPager2 inner = activity.findViewById(R.id.calculatorPager);
        // On the calculator page convertIcon toggles the inner pager between its two items.
        activity.findViewById(R.id.convertIcon).performClick();
        assertEquals(0, inner.getCurrentItem());
        activity.findViewById(R.id.convertIcon).performClick();
        assertEquals(1, inner.getCurrentItem());

        // With no gating config, both settingsBtn and toolIcon start SettingsPage at once.
        activity.findViewById(R.id.settingsBtn).performClick();
        assertEquals(SettingsPage.class.getName(), startedClass(activity));
        activity.findViewById(R.id.toolIcon).performClick();
        assertEquals(SettingsPage.class.getName(), startedClass(activity));
        // the config asks for an ad: the progress dialog waits for it; with no fill settings open
        SpalshCode.remoteConfig = configSaying("settings_ad");
        activity.findViewById(R.id.toolIcon).performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the looper clock by 5800 ms ends the wait: the dialog closes and, with no ad
        // filled, SettingsPage starts.
        ShadowLooper.idleMainLooper(5800, TimeUnit.MILLISECONDS);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(SettingsPage.class.getName(), startedClass(activity));

        // the toolbar arrow of settings and of the tools that show one goes back to the main screen
        // (Robolectric does not carry out the up navigation, so the intent that the arrow uses is read)
        for (Class<? extends AppCompatActivity> screen : List.of(SettingsPage.class, BMIActivity.class, FractionActivity.class, StatisticsActivity.class, ProgrammerActivity.class)) {
            // Each screen's parent intent must name MainActivity for its toolbar arrow to lead
            // back there.
            AppCompatActivity opened = Robolectric.buildActivity(screen).setup().get();
            assertEquals(MainActivity.class.getName(), opened.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void floatingCalculatorAsksForOverlayPermissionFirst() {
        MainActivity activity = open();
        // With drawing over other apps denied, the icon opens a dialog first; its negative button
        // only shows a denial toast.
        ShadowSettings.setCanDrawOverlays(false);
        activity.findViewById(R.id.currencyIcon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.overlay_permission_denied), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.currencyIcon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts the system overlay-settings screen for a result, addressed to
        // this package.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        // A cancelled result must start no service; only RESULT_OK starts FloatingWindow and
        // finishes the main screen.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedService());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(FloatingWindow.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity granted = open();
        ShadowSettings.setCanDrawOverlays(true);
        granted.findViewById(R.id.currencyIcon).performClick();
        // With the permission already granted, the same icon starts the service and finishes the
        // activity directly.
        assertEquals(FloatingWindow.class.getName(), shadowOf(granted).getNextStartedService().getComponent().getClassName());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void everyToolOpensDirectlyAndTheAdGatedOnesAfterTheAdWait() throws JSONException {
        MainActivity activity = open();
        HomeFragment home = toolsHome(activity);
        RecyclerView list = home.recyclerView;
        assertEquals(12, list.getAdapter().getItemCount());
        // An exact 1080×8000 measure makes the list tall enough to bind all twelve rows at once,
        // so every holder can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        String[] titles = activity.getResources().getStringArray(R.array.tool_titles);
        // Titles follow the tool_titles array in order, and every row opens its screen with no
        // wait while no config gates it.
        for (int type = 0; type < 12; type++) {
            assertEquals(titles[type], ((ItemViewHolder) list.findViewHolderForAdapterPosition(type)).title.getText().toString());
            row(list, type).performClick();
            assertEquals(TOOLS + SCREENS[type], startedClass(activity));
        }

        // "yes" gates units, finance, shopping and random numbers behind an interstitial; with no
        // fill the tool opens when the wait ends
        SpalshCode.remoteConfig = configSaying("unit_ad", "finance_ad", "shopping_ad", "random_ad");
        for (int type : new int[]{0, 2, 5, 7}) {
            row(list, type).performClick();
            // For each gated row the loading dialog shows and nothing starts until the clock moves
            // on; with no fill the tool then opens.
            assertTrue(home.loadingDialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(5800, TimeUnit.MILLISECONDS);
            assertFalse(home.loadingDialog.isShowing());
            assertEquals(TOOLS + SCREENS[type], startedClass(activity));
        }

        // a filled ad loads during the wait, shows, and its dismissal opens the tool
        MobileAds.fillForTests = true;
        row(list, 2).performClick();
        ShadowLooper.idleMainLooper(5800, TimeUnit.MILLISECONDS);
        assertEquals(TOOLS + SCREENS[2], startedClass(activity));
        // After dismissal the static ad slot is empty again, so a shown ad is not offered twice.
        assertNull(AdNavigator.openInterstitialAd);
        // an ad loaded before the click shows at once
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(0, home.adNavigator));
        // Idling delivers the load callback, which hands the ad to the fragment's navigator before
        // the row is tapped.
        ShadowLooper.idleMainLooper();
        row(list, 7).performClick();
        // With an ad already loaded no loading dialog appears; the tool opens once the ad's
        // dismissal has run on the looper.
        assertFalse(home.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(TOOLS + SCREENS[7], startedClass(activity));
        assertNull(AdNavigator.openInterstitialAd);
    }
}
