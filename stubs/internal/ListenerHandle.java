// Stands in for Play services' ListenerHolder: the listener, its key, and the looper its calls
// run on; once cleared it is called no more.
package internal;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationListener;

public final class ListenerHandle {
    public final ListenerHandleKey key;
    private final Handler handler;
    private volatile LocationListener listener;

    public ListenerHandle(Looper looper, LocationListener listener, String listenerType) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.key = new ListenerHandleKey(listenerType, listener);
    }

    public void notifyListener(Location location) {
        handler.post(() -> {
            LocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(location);
            }
        });
    }

    public void clear() {
        listener = null;
    }
}
