// Stands in for Firebase Remote Config's real-time update handler: keeps the update listeners;
// with no server here no update ever arrives.
package realtime;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerSet {
    public final Set<Object> listeners = new LinkedHashSet<>();

    /** Would open the real-time stream; there is no server to connect to here. */
    public void onListenersChanged() {
    }
}
