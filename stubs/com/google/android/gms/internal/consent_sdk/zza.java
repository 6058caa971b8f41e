// Stands in for the User Messaging Platform's entry point, under the short name the app uses:
// a(context).b() gives the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    public static synchronized zza a(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj b() {
        return consentInformation;
    }
}
