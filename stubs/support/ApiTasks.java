// Stands in for the executor Play services' location client finishes its tasks on: runs each
// command at once.
package support;

import java.util.concurrent.Executor;

public final class ApiTasks implements Executor {
    public static final ApiTasks INSTANCE = new ApiTasks();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
