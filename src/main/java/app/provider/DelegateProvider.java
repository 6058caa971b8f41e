/*
 * Supplies objects through a swappable delegate and lets listeners wait until a real delegate is
 * present. While the delegate is the UNSET marker, addListener chains the listener onto listeners
 * under the object's lock. Once a delegate is set, a new listener is called back at once with it.
 * get always forwards to whatever delegate is current.
 */
package app.provider;

import app.callbacks.ListenerList;
import app.chain.ChainedListener;
import app.inject.ListenableProvider;
import app.inject.Provider;
import app.inject.ProviderListener;

public final class DelegateProvider implements Provider, ListenableProvider {
    public static final ListenerList DEFAULT_SIZE = new ListenerList(20);
    public ProviderListener listeners;
    public volatile Provider delegate;
    // Marks that no delegate is available yet
    public static final UnsetProvider UNSET = new UnsetProvider(1);

    public DelegateProvider(ListenerList initialSize, Provider delegate) {
        this.listeners = initialSize;
        this.delegate = delegate;
    }

    public final void addListener(ProviderListener listener) {
        // A first unlocked read skips the lock once a delegate has been set.
        Provider current = this.delegate;
        if (current != UNSET) {
            listener.onChanged(current);
            return;
        }
        Provider currentDelegate = null;
        synchronized (this) {
            Provider p = this.delegate;
            Provider unset = UNSET;
            if (p == unset) {
                // The delegate is read again under the lock, so a listener is either chained while
                // UNSET holds or called back, never both.
                this.listeners = new ChainedListener(this.listeners, 4, listener);
            } else {
                currentDelegate = p;
            }
        }
        if (currentDelegate != null) {
            // The callback runs outside the lock.
            listener.onChanged(currentDelegate);
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
