// Stands in for Play services' FusedLocationProviderClient: a registered listener receives the
// device's last known location from Android's LocationManager; an unregistered one gets nothing
// more.
package support;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

import internal.ApiManager;
import internal.ListenerHandle;
import internal.ListenerHandleKey;
import tasks.PendingTask;

public final class FusedLocationClient {
    public final Context context;
    public final ApiManager manager = new ApiManager();
    private final Map<ListenerHandleKey, ListenerHandle> registered = new HashMap<>();

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    /** Registers the holder's listener and hands it the newest last known location, if any. */
    public void requestLocationUpdates(LocationRequest request, ListenerHandle holder) {
        // Unlike the real client, which keeps delivering locations at the request's interval until
        // removed, this ignores the request and synchronously hands over at most one: the newest
        // last known fix.
        synchronized (registered) {
            registered.put(holder.key, holder);
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            holder.notifyListener(best);
        }
    }

    /** Removes the listener under key; the task answers whether one was registered. */
    public PendingTask unregisterListener(ListenerHandleKey key, int methodKey) {
        ListenerHandle holder;
        synchronized (registered) {
            holder = registered.remove(key);
        }
        if (holder != null) {
            holder.clear();
        }
        return ox.h(holder != null);
    }
}
