/*
 * Consent-update failure callback that writes a fixed warning under the SplashTwo log tag. The
 * FormError's code and message are not logged, so the log shows only that a failure happened.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.quick.simple.calculator.SplashTwo;

/** A failed consent information update is logged; the splash goes on without it. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashTwo activity;

    public ConsentFailureListener(SplashTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("SplashTwo", "Consent information update failed");
    }
}
