// Stands in for Firebase Remote Config's background jobs; kind 4 stores the settings built with
// y_2 (fetch timeout and minimum fetch interval).
package scheduling;

import androidx.emoji2.text.y_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class FetchTask implements Callable<Object> {
    public final RemoteConfig remoteConfig;
    public final int kind;
    public final Object argument;

    public FetchTask(RemoteConfig remoteConfig, int kind, Object argument) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() {
        y_2 settings = (y_2) argument;
        remoteConfig.fetcher.settingsStore.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
