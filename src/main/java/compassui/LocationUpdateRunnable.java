/*
 * Carries one set of location readings to the compass screen's two text lines. The constructor
 * only stores the values, and run writes both lines in one pass by calling setText directly.
 * Android views may only be touched on the UI thread, so run has to execute there.
 */
package compassui;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

/**
 * Shows a location: coordinates and the last found address on the first text line, altitude,
 * speed, magnetic field and pressure on the second.
 */
public final class LocationUpdateRunnable implements Runnable {
    public final Compass compass;
    public final String location;
    public final String altitude;
    public final String speed;
    public final int magneticField;

    public LocationUpdateRunnable(Compass compass, String location, String altitude, String speed, int magneticField) {
        this.compass = compass;
        this.location = location;
        this.altitude = altitude;
        this.speed = speed;
        this.magneticField = magneticField;
    }

    @Override
    public final void run() {
        // The address and the sea-level pressure are read from compass when run executes, not when
        // the runnable is built, so the values they hold at that moment are shown.
        compass.latitudeT.setText(CompassUpdateRunnable.join(location, compass.ADDRESS));
        // For example, 48 is shown as the magnetic label, a colon and "48 μT". The value is an
        // int, so no decimals appear.
        String magnetic = compass.getString(R.string.magnetic) + ": " + magneticField + " μT";
        compass.longitudeT.setText(CompassUpdateRunnable.join(altitude, speed, magnetic, compass.SEALEVELPRESSURE));
    }
}
