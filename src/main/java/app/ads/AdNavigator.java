package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

/**
 * The interstitial and the last chosen tool live in statics, shared by every instance and
 * callback.
 */
public final class AdNavigator {
    public static InterstitialAd openInterstitialAd;
    public static int clickType;
    public final Context context;

    public AdNavigator(Context context) {
        this.context = context;
    }

    /**
     * 0 opens units, 1 finance, 2 shopping and 3 random numbers. Any other value does nothing. The
     * AdCallback event names use the same mapping.
     */
    public final void openActivity(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    Context context = this.context;
                    context.startActivity(new Intent(context, RandomNumberActivity.class));
                    return;
                }
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, ShoppingActivity.class));
                return;
            }
            Context context3 = this.context;
            context3.startActivity(new Intent(context3, FinanceActivity.class));
            return;
        }
        Context context4 = this.context;
        context4.startActivity(new Intent(context4, UnitActivity.class));
    }
}
