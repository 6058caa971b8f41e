// Stands in for Play Core's AppUpdateManager: the app's context and its update service.
package appupdate;

import android.content.Context;

public final class UpdateManager {
    public final Context context;
    public final UpdateService service = new UpdateService();

    public UpdateManager(Context context) {
        this.context = context;
    }
}
