/*
 * Listener that copies a provider's value into the bridge's delegateRef whenever it is told of a
 * change.
 */
package app.provider;

import app.inject.Provider;
import app.inject.ProviderListener;

import crashlytics.DeferredNativeBridge;

/**
 * Kind 11, the only kind in use: once the provider has a value, it becomes the bridge's delegate.
 */
public final class CallbackAdapter implements ProviderListener {
    public final int kind;
    public final DeferredNativeBridge bridge;

    public CallbackAdapter(int kind, DeferredNativeBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final void onChanged(Provider provider) {
        // Each notification overwrites the reference with the latest get() result, so a provider
        // that returns null clears it.
        bridge.delegateRef.set(provider.get());
    }
}
