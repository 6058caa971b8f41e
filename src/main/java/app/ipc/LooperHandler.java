package app.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to the given {@link Looper}, optionally with a
 * {@link Handler.Callback}.
 */
public class LooperHandler extends Handler {

    /**
     * All constructors bind to the given looper; the variant argument is neither stored nor read.
     */
    public LooperHandler(Looper looper, int variant) {
        super(looper);
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper, Callback callback, int variant) {
        super(looper, callback);
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
