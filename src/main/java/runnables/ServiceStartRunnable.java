/*
 * A Runnable whose kind selects a one-off start-up job on the owner object. Kind 15 treats the
 * owner as a Context and initialises the Mobile Ads SDK with an AdsInitListener. Kind 16 treats
 * the owner as the Compass: it builds the compass's location client, request and listener, then
 * asks for updates. Any other kind does nothing, and an owner of the wrong type fails with
 * ClassCastException.
 */
package runnables;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.LocationRequest;
import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

import app.ads.AdsInitListener;
import compassui.LocationUpdateListener;
import support.FusedLocationClient;

/** Background jobs selected by kind: 15 starts the ads SDK, 16 starts the compass's location updates. */
public final class ServiceStartRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ServiceStartRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                // MyApplication's start-up thread: starts the ads SDK off the main thread.
                MobileAds.initialize((Context) owner, new AdsInitListener());
                return;
            case 16: {
                // Runs on the compass's location thread: client, request and listener, then the
                // registration.
                Compass compass = (Compass) owner;
                compass.fusedLocationClient = new FusedLocationClient(compass);
                compass.request = new LocationRequest();
                compass.listener = new LocationUpdateListener(compass);
                // All four compass fields are set before requestLocationUpdates, which runs last
                // so that it finds them already in place.
                compass.update = true;
                compass.requestLocationUpdates();
                return;
            }
        }
    }
}
