/*
 * The direction label and the previous heading are captured when the runnable is built. The
 * current heading is read from compass.azimuth when it runs, so the dial turns from the captured
 * value to whatever the compass holds at that moment. run changes views, so it has to execute on
 * the UI thread.
 */
package compassui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

/**
 * Shows a new heading: the direction text, the degrees, and the dial turned from the previous
 * heading to the new one. Until a location is known, the second text line shows the pressure and
 * magnetic field readings.
 */
public final class CompassUpdateRunnable implements Runnable {
    public final Compass compass;
    public final String direction;
    public final float lastAzimuth;

    public CompassUpdateRunnable(Compass compass, String direction, float lastAzimuth) {
        this.compass = compass;
        this.direction = direction;
        this.lastAzimuth = lastAzimuth;
    }

    @Override
    public final void run() {
        compass.diT.setText(direction);
        // The int cast truncates toward zero, so 359.7 shows as 359°.
        compass.dT.setText((int) compass.azimuth + "°");
        // The angles are negated so the dial turns opposite to the heading; pivots of 0.5 relative
        // to self turn it about its own centre.
        RotateAnimation rotation = new RotateAnimation(-lastAzimuth, -compass.azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(500);
        // fillAfter keeps the end angle once the 500 ms animation finishes, so the dial stays at
        // the new heading until the next update.
        rotation.setFillAfter(true);
        compass.c_imv.startAnimation(rotation);
        if (!compass.hase_location) {
            compass.longitudeT.setText(join(compass.SEALEVELPRESSURE, compass.MAGNETIC));
        }
    }

    /** The texts that are set, one per line. */
    public static String join(String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            // Null entries are skipped and add no blank line, so a call where every entry is null
            // returns an empty string.
            if (text != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(text);
            }
        }
        return sb.toString();
    }
}
