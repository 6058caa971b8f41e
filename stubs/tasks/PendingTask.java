// Stands in for the Play services task object (com.google.android.gms.tasks.Task): completes once,
// then runs each queued listener once on its executor.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public class PendingTask {
    public final ConcurrentLinkedQueue<ListenerWrapper> listeners = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        // Unlike the real Task, which throws IllegalStateException before completion and
        // RuntimeExecutionException after a failure, this returns the stored result, which is null
        // in both cases.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    final void setResult(Object value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    final void setException(Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = error;
        }
        notifyListeners();
    }

    /** Once complete, hands the task to every queued listener, each exactly once. */
    public final void notifyListeners() {
        if (!isComplete()) return;
        ListenerWrapper wrapper;
        while ((wrapper = listeners.poll()) != null) {
            wrapper.onComplete(this);
        }
    }

    private void addListener(Executor executor, OnCompleteListener listener) {
        listeners.add(new ListenerWrapper(executor, listener));
        notifyListeners();
    }

    public final PendingTask addOnSuccessListener(Executor executor, U2.e_2 listener) {
        listeners.add(new ListenerWrapper(executor, listener));
        notifyListeners();
        return this;
    }

    /** Runs the continuation on the result of a successful task; a failure passes straight on. */
    public final PendingTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        CompletionSource next = new CompletionSource();
        addListener(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                follow(continuation.then(task.getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    public final PendingTask continueWithTask(Executor executor, Continuation continuation) {
        CompletionSource next = new CompletionSource();
        addListener(executor, task -> {
            try {
                follow((PendingTask) continuation.then(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    public final PendingTask continueWith(Executor executor, Continuation continuation) {
        CompletionSource next = new CompletionSource();
        addListener(executor, task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    private static void follow(PendingTask task, CompletionSource next) {
        task.addListener(DirectExecutor.INSTANCE, done -> {
            if (done.isSuccessful()) {
                next.setResult(done.getResult());
            } else {
                next.setException(done.getException());
            }
        });
    }
}
