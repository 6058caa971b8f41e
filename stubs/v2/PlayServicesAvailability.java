// Stands in for Play services' GoogleApiAvailability: Play services count as available here.
package v2;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public int checkAvailability(Context context, int minVersionCode) {
        // Context and minVersionCode are ignored here, whereas the real check can report
        // SERVICE_MISSING or SERVICE_VERSION_UPDATE_REQUIRED.
        return ConnectionResult.SUCCESS;
    }
}
