// Stands in for the Google Mobile Ads SDK's LoadAdError; NO_FILL is the answer every load gets here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
