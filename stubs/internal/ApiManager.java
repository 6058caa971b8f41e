// Stands in for Play services' GoogleApiManager: its handler (on the main looper) runs each API
// call sent with message 8.
package internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import support.FusedLocationClient;
import tasks.CompletionSource;

public final class ApiManager {
    public final AtomicInteger requestCount = new AtomicInteger();
    /**
     * Calls run on the main looper here; the real manager handles them on its own background
     * handler thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) return false;
        ApiMessage apiMessage = (ApiMessage) message.obj;
        apiMessage.task.run(apiMessage.client);
        return true;
    });

    /** Would record the call for Play services' telemetry; there is none here. */
    public void trackCall(CompletionSource source, int methodKey, FusedLocationClient client) {
    }
}
