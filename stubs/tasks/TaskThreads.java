// Stands in for the Play services tasks' executors (TaskExecutors): MAIN_THREAD posts to the main
// looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
}
