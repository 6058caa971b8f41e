/*
 * Runnable posted to finish a waiting step on one of four screens, picked by kind. Kind 0 closes
 * the splash dialog and may open the main screen. Kinds 1 and 2 close a loading dialog. Then they
 * either show the ad in AdNavigator.openInterstitialAd, with an AdCallback of kind 3 or 5 wrapping
 * this task, or navigate at once when no ad is loaded. Any other kind drives the random-number
 * generator, drawing one value per run and reposting itself every 80 ms while generating is set.
 */
package app.ads;

import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.main.MainActivity;

import app.random.RandomNumberScreen;
import app.ui.home.HomeFragment;

/**
 * The target type depends on kind: 0 is a SpalshCode, 1 a MainActivity, 2 a HomeFragment, and
 * any other kind a RandomNumberScreen.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    /**
     * Cast per kind inside run(), so a mismatched target throws ClassCastException only when the
     * task runs.
     */
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SpalshCode spalshCode = (SpalshCode) target;
                spalshCode.dismissLoadingDialog();
                // Opens the main screen only while SpalshCode.adDismissed is false; otherwise the
                // run ends after closing the dialog.
                if (!SpalshCode.adDismissed) {
                    spalshCode.openMainActivity();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                // A destroyed activity cannot host a dialog or a full-screen ad, so the run stops
                // before touching either.
                if (mainActivity.isDestroyed()) {
                    return;
                }
                Dialog dialog = mainActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    mainActivity.progressDialog.dismiss();
                }
                InterstitialAd interstitialAd = AdNavigator.openInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(mainActivity);
                    // The callback is attached after show() and wraps this task, so AdCallback
                    // kind 3 reaches the activity through target.
                    AdNavigator.openInterstitialAd.setFullScreenContentCallback(new AdCallback(3, this));
                    return;
                } else {
                    MainActivity.openSettings(mainActivity);
                    return;
                }
            case 2:
                HomeFragment adHostActivity = (HomeFragment) target;
                Dialog hostDialog = adHostActivity.loadingDialog;
                if (hostDialog != null && hostDialog.isShowing()) {
                    adHostActivity.loadingDialog.dismiss();
                }
                AdNavigator navigator = adHostActivity.adNavigator;
                InterstitialAd hostAd = AdNavigator.openInterstitialAd;
                if (hostAd != null) {
                    // Showing an interstitial needs the hosting Activity, not the fragment.
                    hostAd.show(adHostActivity.requireActivity());
                    AdNavigator.openInterstitialAd.setFullScreenContentCallback(new AdCallback(5, this));
                    return;
                } else {
                    // No ad loaded: go straight to the tool screen chosen by clickType.
                    navigator.openActivity(AdNavigator.clickType);
                    return;
                }
            default:
                RandomNumberScreen randomNumberScreen = (RandomNumberScreen) target;
                if (randomNumberScreen.validateInput()) {
                    try {
                        // An empty or non-numeric field makes parseInt throw
                        // NumberFormatException, which the catch turns into a toast and stops the
                        // loop.
                        int min = Integer.parseInt(randomNumberScreen.minInput.getText().toString());
                        int max = Integer.parseInt(randomNumberScreen.maxInput.getText().toString());
                        // nextInt(max - min + 1) + min gives an inclusive range; for example min
                        // 3, max 7 gives nextInt(5) + 3, one of 3..7. If max is below min, the
                        // bound is not positive, and nextInt throws IllegalArgumentException,
                        // which this catch does not handle.
                        randomNumberScreen.resultText.setText(String.valueOf(randomNumberScreen.random.nextInt((max - min) + 1) + min));
                        if (randomNumberScreen.generating) {
                            // Reposts this same task, so the loop runs until generating is cleared
                            // or input fails.
                            randomNumberScreen.handler.postDelayed(this, 80L);
                            return;
                        }
                        return;
                    } catch (NumberFormatException e) {
                        Toast.makeText(randomNumberScreen.getHostContext(), randomNumberScreen.resolveString(2131820709), Toast.LENGTH_SHORT).show();
                        randomNumberScreen.stopGenerating();
                        return;
                    }
                }
                return;
        }
    }
}
