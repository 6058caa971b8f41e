// Stands in for FirebaseApp: the default app started by initializeApp, handing out its
// components (here only remote config).
package firebase;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

public final class FirebaseCore {
    private static FirebaseCore instance;
    private final Context context;
    private RemoteConfigComponent remoteConfigComponent;

    private FirebaseCore(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseCore initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseCore(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseCore getInstance() {
        // Before initializeApp this gives null; FirebaseApp.getInstance throws
        // IllegalStateException instead.
        return instance;
    }

    /** The component of the given type; remote config is the only one asked for. */
    public synchronized Object get(Class<?> type) {
        // The type is ignored here; the real get returns the component registered for that class.
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new RemoteConfigComponent(context);
        }
        return remoteConfigComponent;
    }
}
