/*
 * Handles the result of a multiple-permission request. If the map marks either fine or coarse
 * location as granted, the compass is flagged and checkAplication is called. If neither key maps
 * to true, nothing happens.
 */
package compassui;

import androidx.activity.result.ActivityResultCallback;

import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;

import java.util.Map;

/** Answer to the compass's location permission request: either permission starts location. */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Compass compass;

    public PermissionResultCallback(Compass compass) {
        this.compass = compass;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // Boolean.TRUE.equals counts a missing key, where get returns null, as not granted, so a
        // map without one of the permissions does not throw.
        if (Boolean.TRUE.equals(result.get(android.Manifest.permission.ACCESS_FINE_LOCATION))
                || Boolean.TRUE.equals(result.get(android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
            // The flag is set before the call, so checkAplication runs with RequestLocation
            // already true.
            compass.RequestLocation = true;
            compass.checkAplication();
        }
    }
}
