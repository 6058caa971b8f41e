// Stands in for Firebase Remote Config's small task steps: kinds 6 (after the defaults are stored)
// and 7 (after the fetch) both end in an empty successful task.
package callbacks;

import com.google.android.gms.internal.ads.ox;

import tasks.PendingTask;
import tasks.SuccessContinuation;

public final class TaskListener implements SuccessContinuation {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask then(Object result) {
        return ox.h(null);
    }
}
