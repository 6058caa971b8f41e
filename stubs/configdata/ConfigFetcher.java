// Stands in for Firebase Remote Config's fetch handler: its settings, headers, cache of fetched
// configs (always empty here: no server is reached) and executor.
package configdata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;
    public final SettingsStore settingsStore;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache httpClient = new ConfigCache();
    public final Executor executor;

    public ConfigFetcher(Context context, Executor executor) {
        this.settingsStore = new SettingsStore(context);
        this.executor = executor;
    }
}
