// Stands in for the Play services tasks' completion listener (OnCompleteListener).
package tasks;

public interface OnCompleteListener {
    void onComplete(PendingTask task);
}
