// Stands in for the User Messaging Platform's consent information, under the short name the app
// uses: an update request answers, on the main thread, that no consent form is required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import app.consent.ConsentSettings;

public final class zzj implements ConsentInformation {

    /** Requests a consent information update; success is reported with no form required. */
    public void b(Activity activity, ConsentSettings settings,
                  OnConsentInfoUpdateSuccessListener successListener,
                  OnConsentInfoUpdateFailureListener failureListener) {
        // The activity and settings are ignored; the real update asks the network for consent
        // status and can report failure.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
