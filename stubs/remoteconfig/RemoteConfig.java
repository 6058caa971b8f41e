// Stands in for FirebaseRemoteConfig: keeps the defaults it is given; with no server here no value
// is ever fetched, so getString answers the default, or "" for an unknown key.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import configdata.ConfigCache;
import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import realtime.ListenerSet;
import tasks.TaskThreads;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = TaskThreads.mainThread;
    public final ConfigCache configStore = new ConfigCache();
    public final ConfigFetcher fetcher;
    public final ListenerSet listeners = new ListenerSet();

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetcher = new ConfigFetcher(context, executor);
    }

    public String getString(String key) {
        ConfigContainer defaults = configStore.container;
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key);
        }
        return "";
    }
}
