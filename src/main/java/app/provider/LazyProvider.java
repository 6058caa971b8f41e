/*
 * Calls a wrapped provider at most once, on the first get, and hands back the stored result on
 * every later call.
 */
package app.provider;

import app.inject.Provider;

public final class LazyProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    /**
     * Starting from a private marker instead of null lets a null result be cached too, since null
     * never equals the marker.
     */
    public volatile Object value = UNINITIALIZED;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object value = this.value;
        Object uninitialized = UNINITIALIZED;
        // Double-checked initialization; the wrapped provider is released once used
        if (value == uninitialized) {
            synchronized (this) {
                value = this.value;
                if (value == uninitialized) {
                    value = this.provider.get();
                    this.value = value;
                    this.provider = null;
                }
            }
        }
        return value;
    }
}
