// Stands in for Firebase Remote Config's activate step: the fetch brought nothing, so there is
// nothing new to activate and activation succeeds with false.
package remoteconfig;

import com.google.android.gms.internal.ads.ox;

import tasks.PendingTask;
import tasks.SuccessContinuation;

public final class ActivateListener implements SuccessContinuation {
    public final RemoteConfig remoteConfig;

    public ActivateListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask then(Object fetchResult) {
        return ox.h(Boolean.FALSE);
    }
}
