// Stands in for the Play services tasks' queued listener: runs its listener once on its executor
// when the task completes (a success listener only on success); a cancelled one runs nothing.
package tasks;

import java.util.concurrent.Executor;

public class ListenerWrapper {
    private final Executor executor;
    private volatile Object listener;

    public ListenerWrapper(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerWrapper(Executor executor, U2.e_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void cancel() {
        listener = null;
    }

    final void onComplete(PendingTask task) {
        executor.execute(() -> {
            Object current = listener;
            if (current instanceof OnCompleteListener) {
                ((OnCompleteListener) current).onComplete(task);
            } else if (current instanceof U2.e_2 && task.isSuccessful()) {
                ((U2.e_2) current).onSuccess(task.getResult());
            }
        });
    }
}
