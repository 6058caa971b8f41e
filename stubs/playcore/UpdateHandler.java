// Stands in for Play Core's connection to the store's update service and the handler its requests
// run on. None is made here (no store service to bind).
package playcore;

import android.os.Handler;

public final class UpdateHandler {
    private final Handler handler;

    public UpdateHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
