/*
 * Robolectric tests of CrashlyticsUtils' process listing and of DeferredNativeBridge, which holds
 * its requests until a delegate arrives through a DelegateProvider. The first test gives the
 * shadow ActivityManager a made-up process list. It then checks which entries are kept and how
 * they are marked. The second test pushes a delegate through the provider's listeners and checks
 * that the bridge takes it up.
 */
package crashlytics;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.provider.DelegateProvider;
import report.ProcessDetails;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    @Test
    public void listsOnlyThisAppsProcesses() {
        Application app = RuntimeEnvironment.getApplication();
        int uid = app.getApplicationInfo().uid;
        String own = app.getApplicationInfo().processName;
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        // Four entries: the app's main process, one of another app, a second process of this app
        // (":remote") and one with no name. Their pids run 10 to 13, because each takes the list's
        // size before it is added.
        for (String name : new String[]{own, "other.app", own + ":remote", null}) {
            RunningAppProcessInfo info = new RunningAppProcessInfo(name, 10 + processes.size(), null);
            // Only "other.app" gets a different uid. The nameless entry keeps the app's uid, so it
            // is not filtered out by uid.
            info.uid = "other.app".equals(name) ? uid + 1 : uid;
            info.importance = 100;
            processes.add(info);
        }
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(manager).setProcesses(processes);
        try {
            // The nameless process makes the listing throw a NullPointerException, and its message
            // is checked. The call must throw before it returns anything.
            CrashlyticsUtils.getRunningProcessDetails(app);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null processName", expected.getMessage());
        }
        processes.remove(3);
        Shadows.shadowOf(manager).setProcesses(processes);
        // Without the nameless entry, the other uid is dropped and this app's two processes
        // remain, in list order.
        List<ProcessDetails> details = CrashlyticsUtils.getRunningProcessDetails(app);
        assertEquals(2, details.size());
        assertEquals(own, details.get(0).processName);
        assertEquals(10, details.get(0).pid);
        assertEquals(100, details.get(0).importance);
        // Only the entry named like the app's processName is marked as the default process.
        assertTrue(details.get(0).defaultProcess);
        assertFalse(details.get(1).defaultProcess);
        // createProcessDetails gives importance 0 when its last argument is 4, and keeps 300 when
        // that argument is 0.
        assertEquals(0, CrashlyticsUtils.createProcessDetails("p", 1, 300, 4).importance);
        assertEquals(300, CrashlyticsUtils.createProcessDetails("p", 1, 300, 0).importance);
        assertTrue(CrashlyticsUtils.INSTANCE.isLoggable(4));
    }

    @Test
    public void bridgeAnswersNoSessionUntilADelegateArrives() {
        DelegateProvider provider = new DelegateProvider(DelegateProvider.DEFAULT_SIZE, DelegateProvider.UNSET);
        DeferredNativeBridge bridge = new DeferredNativeBridge(provider);
        bridge.openSession("s1", "generator", 5L, null);
        // Before any delegate exists, the open request only waits, and lookups answer the shared
        // NO_OP_SESSION.
        assertSame(DeferredNativeBridge.NO_OP_SESSION, bridge.getSession("s1"));
        assertFalse(bridge.isReady() || bridge.hasSession("s1"));

        DelegateProvider delegateProvider = new DelegateProvider(DelegateProvider.DEFAULT_SIZE, DelegateProvider.UNSET);
        DeferredNativeBridge delegate = new DeferredNativeBridge(delegateProvider);
        Object before = delegateProvider.listeners;
        // The provider's listener is called with a supplier of the delegate, just as when a
        // delegate arrives.
        provider.listeners.onChanged(() -> delegate);
        assertSame(delegate, bridge.delegateRef.get());
        // the waiting open request was handed on to the delegate
        assertNotSame(before, delegateProvider.listeners);
        assertSame(DeferredNativeBridge.NO_OP_SESSION, bridge.getSession("s1"));
    }
}
