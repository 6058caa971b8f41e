/*
 * Receives the result of an interstitial load for one of two callers, chosen by kind. Kind 0
 * stores the ad in the static AdNavigator slot so DelayedTask can show it later. Any other kind
 * treats owner as the splash screen: it shows the ad at once unless SpalshCode.adDismissed is set,
 * and on failure goes straight to the main screen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quick.simple.calculator.SpalshCode;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object owner;

    public InterstitialLoadCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                // A failed kind 0 load only empties the slot; DelayedTask then navigates without
                // an ad.
                AdNavigator.openInterstitialAd = null;
                return;
            default:
                SpalshCode spalshCode = (SpalshCode) owner;
                spalshCode.interstitialAd = null;
                spalshCode.dismissLoadingDialog();
                spalshCode.openMainActivity();
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                System.gc();
                AdNavigator.openInterstitialAd = interstitialAd;
                Log.i("Admob", "onAdLoaded");
                // AdCallback kind 0 reaches the AdNavigator through this callback's owner.
                interstitialAd.setFullScreenContentCallback(new AdCallback(0, this));
                return;
            default:
                SpalshCode spalshCode = (SpalshCode) owner;
                spalshCode.interstitialAd = interstitialAd;
                spalshCode.dismissLoadingDialog();
                // The ad is kept and gets its content callback even when adDismissed blocks
                // showing it.
                if (!SpalshCode.adDismissed) {
                    spalshCode.interstitialAd.show(spalshCode);
                }
                spalshCode.interstitialAd.setFullScreenContentCallback(new AdCallback(1, this));
                return;
        }
    }
}
