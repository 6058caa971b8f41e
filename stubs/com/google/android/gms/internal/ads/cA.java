// Stands in for a Google Mobile Ads SDK internal listener call, under the short name the app uses:
// zza hands a value to the listener it is given.
package com.google.android.gms.internal.ads;

public interface cA {
    void zza(Object listener);
}
