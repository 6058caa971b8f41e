/*
 * Single-method interface for handing a zzay value to a listener.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzay;

public interface ConsentInfoCallback {
    public void onConsentInfo(zzay info);
}
