// Stands in for the Google Mobile Ads SDK entry point: initialization completes at once (reported
// on the main thread). There is no ad server here: loads answer "no fill" unless a test sets
// fillForTests, which no app code does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Set only by tests: ad loads then fill instead of answering "no fill". */
    public static volatile boolean fillForTests;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
