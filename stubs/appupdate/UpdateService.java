// Stands in for Play Core's app-update service client: no Play Store service is bound on this
// machine, so its connection is null.
package appupdate;

import playcore.UpdateHandler;
import playcore.UpdateLogger;

public final class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    public final UpdateHandler connection = null;
}
