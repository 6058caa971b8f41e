// Stands in for a Google Mobile Ads SDK internal supplier, under the short name the app uses.
package com.google.android.gms.internal.ads;

public interface dm {
    Object zza();
}
