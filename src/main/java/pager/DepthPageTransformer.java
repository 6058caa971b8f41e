package pager;

import tasks.Continuation;
import tasks.PendingTask;

/**
 * Kind 0 is the empty native session that DeferredNativeBridge answers with while it has no
 * delegate. Kind 1, INSTANCE, is the continuation that ends the compass's unregister task with no
 * result.
 */
public final class DepthPageTransformer implements Continuation {
    public static final DepthPageTransformer INSTANCE = new DepthPageTransformer(1);

    public final int kind;

    public DepthPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(PendingTask task) {
        return null;
    }
}
