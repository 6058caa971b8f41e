/*
 * Collects details about the running processes that share this app's user ID, and gates Log output
 * under the "FirebaseCrashlytics" tag. Each process becomes a ProcessDetails built through
 * ProcessDetailsBuilder, carrying its name, pid, importance and a flag for whether it is the app's
 * own default process. The three log methods all go through isLoggable, which always allows info
 * level and above.
 */
package crashlytics;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import builder.ProcessDetailsBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import report.ProcessDetails;

public final class CrashlyticsUtils {
    public static final CrashlyticsUtils INSTANCE = new CrashlyticsUtils();

    /**
     * Builds details for a single named process that is always marked as not the default process;
     * defaultsMask only decides whether the importance passed in is kept.
     */
    public static ProcessDetails createProcessDetails(String processName, int pid, int importance, int defaultsMask) {
        // Bit 4 of the mask falls back to an importance of 0
        if ((defaultsMask & 4) != 0) {
            importance = 0;
        }
        ProcessDetailsBuilder builder = new ProcessDetailsBuilder(13);
        builder.processName = processName;
        builder.pid = pid;
        builder.importance = importance;
        builder.defaultProcess = false;
        return builder.build();
    }

    /**
     * Returns an empty list when the activity service is unavailable or reports no processes, and
     * null entries are dropped before filtering.
     */
    public static ArrayList getRunningProcessDetails(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        ArrayList processes = (ArrayList) CollectionsKt.filterNotNull((Iterable) (runningAppProcesses == null ? CollectionsKt.emptyList() : runningAppProcesses));
        ArrayList ownProcesses = new ArrayList();
        Iterator it = processes.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only processes running under the app's own uid are kept, so other apps' processes
            // never appear in the result.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                ownProcesses.add(next);
            }
        }
        ArrayList detailsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ownProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) ownProcesses) {
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder(13);
            String processName = runningAppProcessInfo.processName;
            if (processName == null) {
                // A process entry without a name aborts the whole list with a NullPointerException
                // rather than being skipped.
                throw new NullPointerException("Null processName");
            }
            builder.processName = processName;
            builder.pid = runningAppProcessInfo.pid;
            builder.importance = runningAppProcessInfo.importance;
            // The default process is the one whose name equals the application's configured
            // process name, so among several processes only a process with that name gets true.
            builder.defaultProcess = Intrinsics.areEqual(runningAppProcessInfo.processName, ownProcessName);
            detailsList.add(builder.build());
        }
        return detailsList;
    }

    public boolean isLoggable(int level) {
        // Level 4 is Log.INFO, so info, warn and error always pass, and only debug and verbose
        // depend on the tag's configured level.
        if (4 <= level) {
            return true;
        }
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exc);
        }
    }
}
