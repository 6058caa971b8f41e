// Stands in for a Google Mobile Ads SDK internal listener, under the short name the app uses.
package com.google.android.gms.internal.ads;

public interface om {
    void g(String value);
}
