/*
 * Ad SDK start-up listener that only reads MyApplication.defaultState into a local and does
 * nothing more.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quick.simple.calculator.MyApplication;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = MyApplication.defaultState;
    }
}
