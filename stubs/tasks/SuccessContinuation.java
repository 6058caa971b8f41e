// Stands in for the Play services tasks' SuccessContinuation: turns a successful result into the
// next task.
package tasks;

public interface SuccessContinuation {
    PendingTask then(Object result) throws Exception;
}
