/*
 * Shows or hides an ad-related view on one of four activity types in response to ad lifecycle
 * events. The which value given at construction fixes the type that owner is cast to, so the two
 * must match or the first failure event throws ClassCastException; a load event does the same for
 * variants 0 to 2. Click and impression events only forward to the base listener in every variant.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Ad listener shared by several activities, selected by {@link #which}: hides
 * the owner's ad view when loading fails and shows it once loaded.
 */
public final class AdEventListener extends AdListener {
    public final int which;
    /**
     * Must match which: 0 is a MainActivity, 1 a FinanceActivity, 2 a RandomNumberActivity, and
     * any other value a ShoppingActivity.
     */
    public final AppCompatActivity owner;

    public AdEventListener(AppCompatActivity owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        int which = this.which;
        switch (which) {
            case 3:
                super.onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int which = this.which;
        AppCompatActivity owner = this.owner;
        // Variants 0 to 2 call the base handler before hiding their view. The default branch, used
        // with ShoppingActivity, hides its adContainer without that call.
        switch (which) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.adContainer.setVisibility(View.GONE);
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                // For FinanceActivity the view toggled is tabContainer rather than an adContainer
                // field, in both the failure and the load path.
                FinanceActivity financeActivity = (FinanceActivity) owner;
                // The hidden container also gives up its layout space.
                financeActivity.tabContainer.setVisibility(View.GONE);
                break;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                RandomNumberActivity randomNumberActivity = (RandomNumberActivity) owner;
                randomNumberActivity.adContainer.setVisibility(View.GONE);
                break;
            default:
                ShoppingActivity shoppingActivity = (ShoppingActivity) owner;
                shoppingActivity.adContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (which) {
            case 3:
                super.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        int which = this.which;
        AppCompatActivity owner = this.owner;
        // VISIBLE undoes an earlier GONE from a failed load, so for variants 0 to 2 a later
        // successful load restores the view. Any other value leaves visibility unchanged and
        // defers to the base listener.
        switch (which) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.adContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                FinanceActivity financeActivity = (FinanceActivity) owner;
                financeActivity.tabContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                RandomNumberActivity activity = (RandomNumberActivity) owner;
                activity.adContainer.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }
}
