/*
 * Splits Location.convert's colon-separated degrees, minutes and seconds. A negative coordinate
 * keeps its minus sign on the degrees.
 */
package formatting;

import android.location.Location;

/** Writes a latitude or longitude in degrees, minutes and seconds: 51.5 gives 51°30'0". */
public final class CoordinateFormatter {

    public static String format(double coordinate) {
        String[] parts = Location.convert(coordinate, Location.FORMAT_SECONDS).split(":");
        return parts[0] + "°" + parts[1] + "'" + parts[2] + "\"";
    }
}
