/*
 * With its empty body, this listener adds nothing when wrapped by a ChainedListener, so the
 * chained result behaves exactly like the listener added after it.
 */
package app.callbacks;

import app.inject.Provider;
import app.inject.ProviderListener;

/**
 * The listener a provider starts with before any other is chained to it. Kind 20, the only kind
 * in use, does nothing when told.
 */
public final class ListenerList implements ProviderListener {
    public final int kind;

    public ListenerList(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Provider provider) {
    }
}
