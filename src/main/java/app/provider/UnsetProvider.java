/*
 * Placeholder Provider whose get returns null on every call, so callers reading it must treat null
 * as meaning no value.
 */
package app.provider;

import app.inject.Provider;

/** Kind 1, the only kind in use, stands for "no value yet" and gives null. */
public final class UnsetProvider implements Provider {
    public final int kind;

    public UnsetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
