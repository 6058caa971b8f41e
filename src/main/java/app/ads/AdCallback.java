/*
 * Handles the full-screen lifecycle of an interstitial ad. On click and impression it logs
 * analytics events. On dismissal or failure to show it clears the shared
 * AdNavigator.openInterstitialAd slot and moves the user to the next screen. One class serves six
 * call sites, chosen by kind, and each callback's switch casts owner to the type that kind
 * expects. In the code here, kinds 0 and 1 are created by InterstitialLoadCallback.onAdLoaded, and
 * kinds 3 and 5 by DelayedTask.run when it shows a preloaded ad. For kinds 0, 4 and 5, the
 * destination is AdNavigator.clickType, read at the moment the callback fires.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.main.MainActivity;

import app.ui.home.HomeFragment;

/**
 * Behavior depends on kind, and so does the owner type. Kinds 0 and 1 take an
 * InterstitialLoadCallback whose owner is an AdNavigator or a SpalshCode. Kind 2 takes a
 * MainActivity and kind 3 a DelayedTask targeting MainActivity. Kind 4 takes a HomeFragment and
 * kind 5 a DelayedTask targeting HomeFragment. A mismatched owner throws ClassCastException.
 */
public final class AdCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in every callback; the class doc lists the owner type each value requires.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so a wrong owner type only fails with ClassCastException
     * when a callback fires, not at construction.
     */
    public final Object owner;

    public AdCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 2 and 3 log one fixed event for the main screen. Kinds 4 and 5 log one of four events
     * chosen by AdNavigator.clickType: 0 unit, 1 finance, 2 shop, 3 random. They log nothing for
     * any other value. Every kind calls super, kinds 2 and 3 before logging and kinds 4 and 5
     * after.
     */
    @Override
    public final void onAdClicked() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 2: {
                super.onAdClicked();
                MainActivity mainActivity = (MainActivity) owner;
                // The event name is first put into the activity's shared eventBundle under a key
                // equal to itself, then the whole bundle is logged, so keys from earlier events
                // stay in that bundle.
                mainActivity.eventBundle.putString("homeact_ad_clicked", "homeact_ad_clicked");
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_clicked");
                return;
            }
            case 3: {
                super.onAdClicked();
                DelayedTask task = (DelayedTask) owner;
                ((MainActivity) task.target).eventBundle.putString("homeact_ad_clicked", "homeact_ad_clicked");
                MainActivity mainActivity = (MainActivity) task.target;
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_clicked");
                return;
            }
            case 4: {
                HomeFragment host = (HomeFragment) owner;
                AdNavigator navigator = host.adNavigator;
                // clickType is static, so the event depends on whatever value was last stored
                // there, not on anything carried by this callback; for example 2 logs
                // ad_shop_click.
                int clickType = AdNavigator.clickType;
                if (clickType == 0) {
                    host.eventBundle.putString("ad_unit_click", "ad_unit_click");
                    host.analytics.logEvent(host.eventBundle, "ad_unit_click");
                } else if (clickType == 1) {
                    host.eventBundle.putString("ad_finance_click", "ad_finance_click");
                    host.analytics.logEvent(host.eventBundle, "ad_finance_click");
                } else if (clickType == 2) {
                    host.eventBundle.putString("ad_shop_click", "ad_shop_click");
                    host.analytics.logEvent(host.eventBundle, "ad_shop_click");
                } else if (clickType == 3) {
                    host.eventBundle.putString("ad_random_click", "ad_random_click");
                    host.analytics.logEvent(host.eventBundle, "ad_random_click");
                }
                super.onAdClicked();
                return;
            }
            case 5: {
                DelayedTask task = (DelayedTask) owner;
                // Same as kind 4, but the fragment is reached through the DelayedTask that showed
                // the ad; host and targetHost are the same object.
                HomeFragment host = (HomeFragment) task.target;
                AdNavigator navigator = host.adNavigator;
                int clickType = AdNavigator.clickType;
                Object target = task.target;
                if (clickType == 0) {
                    host.eventBundle.putString("ad_unit_click", "ad_unit_click");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_unit_click");
                } else if (clickType == 1) {
                    host.eventBundle.putString("ad_finance_click", "ad_finance_click");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_finance_click");
                } else if (clickType == 2) {
                    host.eventBundle.putString("ad_shop_click", "ad_shop_click");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_shop_click");
                } else if (clickType == 3) {
                    host.eventBundle.putString("ad_random_click", "ad_random_click");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_random_click");
                }
                super.onAdClicked();
                return;
            }
            default:
                super.onAdClicked();
                return;
        }
    }

    /**
     * Every kind except 1 sets AdNavigator.openInterstitialAd to null, so a later DelayedTask run
     * of kind 1 or 2 finds no ad and navigates directly instead of showing the spent one. Kind 0
     * requests a GC and skips super. Kind 1 only opens the splash screen's main activity, because
     * its ad lives on SpalshCode.interstitialAd, not in the static slot.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                System.gc();
                Object navigator = ((InterstitialLoadCallback) owner).owner;
                AdNavigator.openInterstitialAd = null;
                ((AdNavigator) navigator).openActivity(AdNavigator.clickType);
                return;
            }
            case 1:
                super.onAdDismissedFullScreenContent();
                ((SpalshCode) ((InterstitialLoadCallback) owner).owner).openMainActivity();
                return;
            case 2: {
                super.onAdDismissedFullScreenContent();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.eventBundle.putString("homeact_ad_dismiss", "homeact_ad_dismiss");
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_dismiss");
                AdNavigator.openInterstitialAd = null;
                // Kinds 2 and 3 continue to MainActivity.openSettings whether the ad was dismissed
                // or failed to show.
                MainActivity.openSettings(mainActivity);
                return;
            }
            case 3: {
                super.onAdDismissedFullScreenContent();
                DelayedTask task = (DelayedTask) owner;
                ((MainActivity) task.target).eventBundle.putString("homeact_ad_dismiss", "homeact_ad_dismiss");
                Object target = task.target;
                ((MainActivity) target).analytics.logEvent(((MainActivity) target).eventBundle, "homeact_ad_dismiss");
                MainActivity mainActivity = (MainActivity) task.target;
                AdNavigator helper = mainActivity.helper;
                AdNavigator.openInterstitialAd = null;
                MainActivity.openSettings(mainActivity);
                return;
            }
            case 4: {
                super.onAdDismissedFullScreenContent();
                // Kind 4 opens the tool screen chosen by clickType; a value outside 0..3 makes
                // openActivity start nothing.
                AdNavigator navigator = ((HomeFragment) owner).adNavigator;
                AdNavigator.openInterstitialAd = null;
                navigator.openActivity(AdNavigator.clickType);
                return;
            }
            // Any kind other than 0..4 lands here, so the owner must be a DelayedTask whose target
            // is a HomeFragment.
            default: {
                super.onAdDismissedFullScreenContent();
                AdNavigator navigator = ((HomeFragment) ((DelayedTask) owner).target).adNavigator;
                AdNavigator.openInterstitialAd = null;
                navigator.openActivity(AdNavigator.clickType);
                return;
            }
        }
    }

    /**
     * Mirrors onAdDismissedFullScreenContent with _failed event names. Each kind navigates exactly
     * as it does on dismissal, so a failed show still leads to the same next screen. Kinds 0 and 1
     * do not call super here.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Object navigator = ((InterstitialLoadCallback) owner).owner;
                AdNavigator.openInterstitialAd = null;
                ((AdNavigator) navigator).openActivity(AdNavigator.clickType);
                return;
            }
            case 1:
                ((SpalshCode) ((InterstitialLoadCallback) owner).owner).openMainActivity();
                return;
            case 2: {
                super.onAdFailedToShowFullScreenContent(adError);
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.eventBundle.putString("homeact_ad_failed", "homeact_ad_failed");
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_failed");
                AdNavigator.openInterstitialAd = null;
                MainActivity.openSettings(mainActivity);
                return;
            }
            case 3: {
                super.onAdFailedToShowFullScreenContent(adError);
                DelayedTask task = (DelayedTask) owner;
                ((MainActivity) task.target).eventBundle.putString("homeact_ad_failed", "homeact_ad_failed");
                Object target = task.target;
                ((MainActivity) target).analytics.logEvent(((MainActivity) target).eventBundle, "homeact_ad_failed");
                MainActivity mainActivity = (MainActivity) task.target;
                AdNavigator helper = mainActivity.helper;
                AdNavigator.openInterstitialAd = null;
                MainActivity.openSettings(mainActivity);
                return;
            }
            case 4: {
                super.onAdFailedToShowFullScreenContent(adError);
                AdNavigator navigator = ((HomeFragment) owner).adNavigator;
                AdNavigator.openInterstitialAd = null;
                navigator.openActivity(AdNavigator.clickType);
                return;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                AdNavigator navigator = ((HomeFragment) ((DelayedTask) owner).target).adNavigator;
                AdNavigator.openInterstitialAd = null;
                navigator.openActivity(AdNavigator.clickType);
                return;
            }
        }
    }

    /**
     * Same shape as onAdClicked. Kinds 2 and 3 log homeact_ad_impress, kinds 4 and 5 choose an
     * _impr event by clickType, and any other kind only calls super.
     */
    @Override
    public final void onAdImpression() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 2: {
                super.onAdImpression();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.eventBundle.putString("homeact_ad_impress", "homeact_ad_impress");
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_impress");
                return;
            }
            case 3: {
                super.onAdImpression();
                DelayedTask task = (DelayedTask) owner;
                ((MainActivity) task.target).eventBundle.putString("homeact_ad_impress", "homeact_ad_impress");
                MainActivity mainActivity = (MainActivity) task.target;
                mainActivity.analytics.logEvent(mainActivity.eventBundle, "homeact_ad_impress");
                return;
            }
            case 4: {
                HomeFragment host = (HomeFragment) owner;
                AdNavigator navigator = host.adNavigator;
                int clickType = AdNavigator.clickType;
                if (clickType == 0) {
                    host.eventBundle.putString("ad_unit_impr", "ad_unit_impr");
                    host.analytics.logEvent(host.eventBundle, "ad_unit_impr");
                } else if (clickType == 1) {
                    host.eventBundle.putString("ad_finance_impr", "ad_finance_impr");
                    host.analytics.logEvent(host.eventBundle, "ad_finance_impr");
                } else if (clickType == 2) {
                    host.eventBundle.putString("ad_shop_impr", "ad_shop_impr");
                    host.analytics.logEvent(host.eventBundle, "ad_shop_impr");
                } else if (clickType == 3) {
                    host.eventBundle.putString("ad_random_impr", "ad_random_impr");
                    host.analytics.logEvent(host.eventBundle, "ad_random_impr");
                }
                super.onAdImpression();
                return;
            }
            case 5: {
                DelayedTask task = (DelayedTask) owner;
                HomeFragment host = (HomeFragment) task.target;
                AdNavigator navigator = host.adNavigator;
                int clickType = AdNavigator.clickType;
                Object target = task.target;
                if (clickType == 0) {
                    host.eventBundle.putString("ad_unit_impr", "ad_unit_impr");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_unit_impr");
                } else if (clickType == 1) {
                    host.eventBundle.putString("ad_finance_impr", "ad_finance_impr");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_finance_impr");
                } else if (clickType == 2) {
                    host.eventBundle.putString("ad_shop_impr", "ad_shop_impr");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_shop_impr");
                } else if (clickType == 3) {
                    host.eventBundle.putString("ad_random_impr", "ad_random_impr");
                    HomeFragment targetHost = (HomeFragment) target;
                    targetHost.analytics.logEvent(targetHost.eventBundle, "ad_random_impr");
                }
                super.onAdImpression();
                return;
            }
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only kind 0 writes a debug log line and skips super; every other kind just calls super.
        switch (this.kind) {
            case 0:
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
