/*
 * Routes each menu click of one MainActivity to an action chosen by which. Every action except the
 * layout toggle first logs an analytics event. The actions work on state the activity shares
 * across clicks: its preferences, the reused eventBundle, the progress dialog and the static
 * interstitial held by AdNavigator. The settings path also reads the static remoteConfig of
 * SpalshCode and opens settings directly whenever that is null or its settings_ad value is not
 * yes.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.features.FloatingWindow;
import com.quick.simple.calculator.main.MainActivity;

import app.ads.AdCallback;
import app.ads.AdNavigator;
import app.ads.DelayedTask;
import app.ads.InterstitialLoadCallback;

/**
 * Click handlers of the {@link MainActivity} menu, selected by {@link #which}:
 * 0 toggles grid/list layout, 1 starts the floating window (asking for the
 * overlay permission first), 2 opens settings (possibly after an interstitial
 * ad), any other value switches the pager page.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int which;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        MainActivity activity = this.activity;
        switch (which) {
            case 0: {
                // Flip the stored layout mode and notify listening fragments.
                boolean isGrid = activity.preferences.getBoolean("GridLayout", true);
                // A missing key reads as true, so the first click ever stores false.
                SharedPreferences.Editor editor = activity.preferences.edit();
                boolean newIsGrid = !isGrid;
                editor.putBoolean("GridLayout", newIsGrid);
                // apply writes in the background. The bundle below carries the new value itself,
                // so listeners need not reread preferences.
                editor.apply();
                Bundle bundle = new Bundle();
                bundle.putBoolean("GridLayout", newIsGrid);
                // Fragments listening for ChangeLayout on the activity's support fragment manager
                // receive the bundle. With no listener yet, the manager keeps the latest result
                // until one registers.
                activity.getSupportFragmentManager().setFragmentResult("ChangeLayout", bundle);
                break;
            }
            case 1: {
                // eventBundle is the same object on every click and is not cleared here. Keys put
                // by earlier clicks are therefore still in the bundle passed to logEvent with this
                // event.
                activity.eventBundle.putString("resize_click", "resize_click");
                activity.analytics.logEvent(activity.eventBundle, "resize_click");
                // Without the overlay permission no service starts. The dialog's buttons,
                // OverlayPermissionListener variants 0 and 1, either show a toast or send the user
                // to the permission screen through the activity's result launcher.
                if (!Settings.canDrawOverlays(activity)) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setTitle(activity.getString(2131820547));
                    dialogBuilder.setMessage(activity.getString(2131820546));
                    String positiveText = activity.getString(android.R.string.cancel);
                    DialogInterface.OnClickListener oldCancelListener = new OverlayPermissionListener(activity, 0);
                    dialogBuilder.setNegativeButton(positiveText, oldCancelListener);
                    String text = activity.getString(2131820545);
                    DialogInterface.OnClickListener okListener = new OverlayPermissionListener(activity, 1);
                    dialogBuilder.setPositiveButton(text, okListener);
                    dialogBuilder.create().show();
                } else {
                    activity.eventBundle.putString("start_service", "start_service");
                    activity.analytics.logEvent(activity.eventBundle, "start_service");
                    // Starting the service and then finishing hands the UI over to the floating
                    // window. ActivityResultHandler runs the same sequence once the permission
                    // screen returns OK.
                    activity.startService(new Intent(activity, FloatingWindow.class));
                    activity.finish();
                }
                break;
            }
            case 2: {
                activity.eventBundle.putString("settings_click", "settings_click");
                activity.analytics.logEvent(activity.eventBundle, "settings_click");
                remoteconfig.RemoteConfig rc = SpalshCode.remoteConfig;
                if (rc != null) {
                    // equalsIgnoreCase accepts yes in any letter case. Any other value, including
                    // an empty one, opens settings with no ad.
                    if (rc.getString("settings_ad").equalsIgnoreCase("yes")) {
                        AdNavigator navigator = activity.helper;
                        // An interstitial already held in the static field is shown at once, with
                        // AdCallback variant 2 attached as its full-screen callback.
                        if (AdNavigator.openInterstitialAd != null) {
                            AdNavigator.openInterstitialAd.show(activity);
                            AdNavigator.openInterstitialAd.setFullScreenContentCallback(new AdCallback(2, activity));
                        } else {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            // Otherwise a new load starts with InterstitialLoadCallback variant 0
                            // on the navigator. A non-cancelable progress dialog covers the wait,
                            // and DelayedTask variant 1 is posted to run after 5800 ms.
                            InterstitialAd.load(navigator.context, navigator.context.getString(2131820595), adRequest, new InterstitialLoadCallback(0, navigator));
                            activity.progressDialog.setMessage("Loading...");
                            activity.progressDialog.show();
                            activity.progressDialog.setCancelable(false);
                            // The no-argument Handler binds to the calling thread's looper, which
                            // is the main thread for a click, so the delayed task runs there.
                            new Handler().postDelayed(new DelayedTask(1, activity), 5800);
                        }
                    } else {
                        MainActivity.openSettings(activity);
                    }
                } else {
                    MainActivity.openSettings(activity);
                }
                break;
            }
            default: {
                activity.eventBundle.putString("history_click", "history_click");
                activity.analytics.logEvent(activity.eventBundle, "history_click");
                try {
                    ViewPager2 pager = activity.findViewById(2131297045);
                    // Only pages 0 and 1 are toggled between. Any current index other than 0 goes
                    // to page 0.
                    if (pager.getCurrentItem() == 0) {
                        pager.setCurrentItem(1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
