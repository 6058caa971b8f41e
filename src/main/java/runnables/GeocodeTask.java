/*
 * A Runnable that reverse-geocodes a Location with the compass's Geocoder and stores the first
 * address line in compass.ADDRESS. The kind argument is accepted but not stored. getFromLocation
 * blocks while it looks the address up.
 */
package runnables;

import android.location.Address;
import android.location.Location;

import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

import java.util.List;

/** Kind 14: looks up the address of a location and keeps its first line as the compass's ADDRESS. */
public final class GeocodeTask implements Runnable {
    public final Compass compass;
    public final Location location;

    public GeocodeTask(Compass compass, int kind, Location location) {
        this.compass = compass;
        this.location = location;
    }

    @Override
    public final void run() {
        try {
            // Asks for at most one result; when the list is null or empty, ADDRESS keeps its
            // previous value.
            List<Address> addresses = compass.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                compass.ADDRESS = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // Any failure, such as an IOException from the lookup, is only printed, and ADDRESS is
            // left unchanged.
            e.printStackTrace();
        }
    }
}
