/*
 * Holds the single preloaded interstitial and the chosen tool screen in static fields that the ad
 * classes share, and starts the matching tool activity from a Context. InterstitialLoadCallback
 * fills openInterstitialAd, DelayedTask shows it, and AdCallback clears it and calls openActivity
 * with clickType after the ad closes.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

public final class AdNavigator {
    /**
     * One slot per process; null means no ad is ready, which DelayedTask takes as a cue to
     * navigate at once.
     */
    public static InterstitialAd openInterstitialAd;
    /**
     * Tool code 0..3 (unit, finance, shop, random), read when an ad closes or fails.
     */
    public static int clickType;
    public final Context context;

    public AdNavigator(Context context) {
        this.context = context;
    }

    /**
     * Maps 0 to UnitActivity, 1 to FinanceActivity, 2 to ShoppingActivity and 3 to
     * RandomNumberActivity; any other value, negatives included, returns without starting
     * anything.
     */
    public final void openActivity(int screen) {
        if (screen != 0) {
            if (screen != 1) {
                if (screen != 2) {
                    if (screen != 3) {
                        return;
                    }
                    this.context.startActivity(new Intent(this.context, RandomNumberActivity.class));
                    return;
                }
                this.context.startActivity(new Intent(this.context, ShoppingActivity.class));
                return;
            }
            this.context.startActivity(new Intent(this.context, FinanceActivity.class));
            return;
        }
        this.context.startActivity(new Intent(this.context, UnitActivity.class));
    }
}
