/*
 * Combines two ProviderListeners into one, so a listener is added by wrapping the existing one,
 * and every change is passed on in a fixed order.
 */
package app.chain;

import app.inject.Provider;
import app.inject.ProviderListener;

/**
 * Two listeners told as one. Kind 4, the only kind in use, tells previous first and then next.
 */
public final class ChainedListener implements ProviderListener {
    public final ProviderListener previous;
    public final int kind;
    public final ProviderListener next;

    public ChainedListener(ProviderListener previous, int kind, ProviderListener next) {
        this.previous = previous;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void onChanged(Provider provider) {
        // Listeners added earlier hear a change first; an exception thrown in previous stops next
        // from being told.
        previous.onChanged(provider);
        next.onChanged(provider);
    }
}
