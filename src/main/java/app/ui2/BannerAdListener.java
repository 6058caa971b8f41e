/*
 * Reacts to banner ad events for UnitActivity, with kind set at construction choosing the
 * behaviour. Kind 0 logs an analytics event named after the callback for each click, impression
 * and load. Every other kind logs nothing and, on a failed load, hides the activity's adView.
 * Every callback first runs the AdListener base method.
 */
package app.ui2;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;

public final class BannerAdListener extends AdListener {
    public final int kind;
    public final UnitActivity activity;

    public BannerAdListener(UnitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                // The key and the event name match. The value goes into the activity's shared
                // eventBundle, which nothing here clears, so later events carry earlier keys too.
                this.activity.eventBundle.putString("FirstAct_collasible_banner_click", "FirstAct_collasible_banner_click");
                this.activity.analytics.logEvent(this.activity.eventBundle, "FirstAct_collasible_banner_click");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                // With kind 0 a failed load leaves the banner's view as it is.
                super.onAdFailedToLoad(loadAdError);
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                // A banner that fails to load also gives up its layout space.
                this.activity.adView.setVisibility(View.GONE);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();
                // Same pattern as the click event: one key is added to the shared bundle, then the
                // event is logged.
                this.activity.eventBundle.putString("FirstAct_collasible_banner_AdImpression", "FirstAct_collasible_banner_AdImpression");
                this.activity.analytics.logEvent(this.activity.eventBundle, "FirstAct_collasible_banner_AdImpression");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        int kind = this.kind;
        UnitActivity activity = this.activity;
        switch (kind) {
            case 0:
                super.onAdLoaded();
                // Logged only after the base onAdLoaded has run.
                activity.eventBundle.putString("FirstAct_collasible_banner_load", "FirstAct_collasible_banner_load");
                activity.analytics.logEvent(activity.eventBundle, "FirstAct_collasible_banner_load");
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }
}
