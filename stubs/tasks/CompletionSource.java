// Stands in for the Play services task completion source (TaskCompletionSource): the side that
// completes its task.
package tasks;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public final void setResult(Object result) {
        task.setResult(result);
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }
}
