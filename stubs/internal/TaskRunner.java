// Stands in for Play services' default on-connection runnable of a listener registration (does
// nothing).
package internal;

public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
}
