/*
 * Builds one set on the first get from the results of every provider in setProviders, then drops
 * those providers and serves the cached set.
 */
package app.provider;

import app.inject.Provider;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SetProvider implements Provider {
    public volatile Set cachedSet;
    public volatile Set setProviders;

    @Override
    public final Object get() {
        if (cachedSet == null) {
            synchronized (this) {
                if (cachedSet == null) {
                    // Filled before it is published, so no other thread sees it part-built.
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        // A result equal to one already added is kept once, and a null result
                        // throws, as a set over ConcurrentHashMap takes no null keys.
                        for (Provider provider : (Set<Provider>) setProviders) {
                            set.add(provider.get());
                        }
                        setProviders = null;
                        cachedSet = set;
                    }
                }
            }
        }
        // Each call wraps the same cached set in a fresh read-only view.
        return Collections.unmodifiableSet(cachedSet);
    }
}
