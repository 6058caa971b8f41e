/*
 * An Application lifecycle callback that sets each new activity's theme from ThemeConfig.themeFor
 * in onActivityCreated; every other callback is empty. It takes effect only once registered on the
 * Application, and only for activities created after that.
 */
package themes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Gives every activity its theme from the ThemeConfig when it is created. */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ThemeConfig config;

    public LifecycleCallbacks(ThemeConfig config) {
        this.config = config;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The theme has to be set before the activity inflates its views; views that are already
        // inflated keep the old theme.
        activity.setTheme(config.themeFor(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
