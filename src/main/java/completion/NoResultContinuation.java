/*
 * Supplies a continuation whose then returns null, so a task chained with it ends with no value.
 * INSTANCE is one shared object and holds no state besides its kind.
 */
package completion;

import tasks.Continuation;
import tasks.PendingTask;

/**
 * Kind 0 is the empty native session that DeferredNativeBridge answers with while it has no
 * delegate. Kind 1, INSTANCE, is the continuation that ends the compass's unregister task with no
 * result.
 */
public final class NoResultContinuation implements Continuation {
    public static final NoResultContinuation INSTANCE = new NoResultContinuation(1);

    public final int kind;

    public NoResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(PendingTask task) {
        // The task is not inspected, so its result or exception is not read here.
        return null;
    }
}
