// Stands in for Firebase Remote Config's config cache client: holds one container in memory.
package configdata;

import com.google.android.gms.internal.ads.ox;

import tasks.PendingTask;

public final class ConfigCache {
    public volatile ConfigContainer container;

    /**
     * The cache lives only in memory here; the real client also writes the container to disk.
     */
    public PendingTask put(ConfigContainer configContainer) {
        container = configContainer;
        return ox.h(configContainer);
    }

    /** A task holding the cached container (null when nothing is cached). */
    public PendingTask fetchTask() {
        return ox.h(container);
    }
}
