// Stands in for Play services' ListenerHolder.ListenerKey: the same listener object under the same
// type name is the same key.
package internal;

public final class ListenerHandleKey {
    public final String listenerType;
    public final Object listener;

    public ListenerHandleKey(String listenerType, Object listener) {
        this.listenerType = listenerType;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListenerHandleKey)) return false;
        ListenerHandleKey key = (ListenerHandleKey) other;
        return listener == key.listener && listenerType.equals(key.listenerType);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + listenerType.hashCode();
    }
}
