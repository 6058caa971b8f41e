/*
 * Bridges the location client's callback to Compass.update_location; it keeps no state and passes
 * every location on unchanged.
 */
package compassui;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

/** Hands each location the client delivers to the compass. */
public final class LocationUpdateListener implements LocationListener {
    public final Compass compass;

    public LocationUpdateListener(Compass compass) {
        this.compass = compass;
    }

    @Override
    public final void onLocationChanged(Location location) {
        compass.update_location(location);
    }
}
