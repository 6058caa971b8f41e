// Stands in for Firebase Remote Config's fetch step: no server is reached here, so the fetch
// succeeds and brings no new values.
package fetching;

import com.google.android.gms.internal.ads.ox;

import java.util.Map;

import configdata.ConfigFetcher;
import tasks.Continuation;
import tasks.PendingTask;

public final class FetchCallable implements Continuation {
    public final ConfigFetcher fetcher;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public FetchCallable(ConfigFetcher fetcher, long minimumFetchInterval, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Object then(PendingTask cachedTask) {
        // The interval and headers are ignored; the real fetch uses them for throttling and for
        // the server request.
        return ox.h(null);
    }
}
