// Stands in for the Play services tasks' activity-scoped listener registry: listeners registered
// for an activity are cancelled when that activity stops.
package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ConnectivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, ConnectivityMonitor> instances = new WeakHashMap<>();
    private final List<ListenerWrapper> wrappers = new ArrayList<>();

    public static synchronized ConnectivityMonitor getInstance(Activity activity) {
        ConnectivityMonitor monitor = instances.get(activity);
        if (monitor == null) {
            monitor = new ConnectivityMonitor();
            instances.put(activity, monitor);
            // Activity.registerActivityLifecycleCallbacks exists only from API 29, so this stub
            // needs that level, unlike Play services, which hooks the activity through a headless
            // lifecycle fragment.
            activity.registerActivityLifecycleCallbacks(monitor);
        }
        return monitor;
    }

    public synchronized void register(ListenerWrapper wrapper) {
        wrappers.add(wrapper);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        for (ListenerWrapper wrapper : wrappers) {
            wrapper.cancel();
        }
        wrappers.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
