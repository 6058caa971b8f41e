// Stands in for Play services' location callback binding a client to a listener holder.
package support;

import internal.ListenerHandle;

public final class ListenerCallback {
    public final FusedLocationClient client;
    public final ListenerHandle holder;

    public ListenerCallback(FusedLocationClient client, ListenerHandle holder) {
        this.client = client;
        this.holder = holder;
    }
}
