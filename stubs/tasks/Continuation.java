// Stands in for the Play services tasks' Continuation: turns a completed task into the next result
// (continueWith) or the next task (continueWithTask).
package tasks;

public interface Continuation {
    Object then(PendingTask task) throws Exception;
}
