/*
 * Records listeners with the executor each should run on, keyed by event type in a map guarded by
 * the object's lock.
 */
package app.provider;

import app.eventtypes.EventType;
import app.events.Listener;
import app.events.Registry;
import app.events.Subscribable;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements Registry, Subscribable {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pending = new ArrayDeque();

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    public final void addListener(Executor executor, Listener listener) {
        synchronized (this) {
            // Throws NullPointerException for a null executor before anything is stored.
            executor.getClass();
            // The inner map is made on first use; putting the same listener again replaces its
            // executor.
            if (!this.listenersByType.containsKey(EventType.class)) {
                this.listenersByType.put(EventType.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(EventType.class)).put(listener, executor);
        }
    }
}
