/*
 * Stands in front of a native session component that may not be available yet. Queries go to the
 * delegate held in delegateRef when it is set, and fall back to inert answers while it is null.
 * The constructor registers a CallbackAdapter with the provider. openSession hands the open to the
 * provider as a listener instead of calling the delegate.
 */
package crashlytics;

import app.inject.ListenableProvider;
import app.provider.CallbackAdapter;
import app.provider.DelegateProvider;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import completion.NoResultContinuation;
import report.SessionCallback;
import tasks.OpenSessionTask;

public final class DeferredNativeBridge implements NativeSession {
    public static final NoResultContinuation NO_OP_SESSION = new NoResultContinuation(0);
    public final AtomicReference delegateRef = new AtomicReference(null);
    public final ListenableProvider deferredProvider;

    public DeferredNativeBridge(ListenableProvider provider) {
        this.deferredProvider = provider;
        CallbackAdapter adapter = new CallbackAdapter(11, this);
        ((DelegateProvider) provider).addListener(adapter);
    }

    @Override
    public final NoResultContinuation getSession(String sessionId) {
        NativeSession session = (NativeSession) delegateRef.get();
        return session == null ? NO_OP_SESSION : ((DeferredNativeBridge) session).getSession(sessionId);
    }

    /**
     * isReady and hasSession both answer false until a delegate is set.
     */
    public final boolean isReady() {
        NativeSession session = (NativeSession) delegateRef.get();
        return session != null && ((DeferredNativeBridge) session).isReady();
    }

    public final boolean hasSession(String sessionId) {
        NativeSession session = (NativeSession) delegateRef.get();
        return session != null && ((DeferredNativeBridge) session).hasSession(sessionId);
    }

    /**
     * Logs at verbose level, then wraps the arguments in an OpenSessionTask registered on the
     * provider, so the open does not depend on delegateRef already being set.
     */
    public final void openSession(String sessionId, String info, long startTime, SessionCallback sessionCallback) {
        String message = "Deferring native open session: " + sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionTask openSessionTask = new OpenSessionTask(sessionId, info, startTime, sessionCallback, 3);
        DelegateProvider delegate = (DelegateProvider) this.deferredProvider;
        delegate.addListener(openSessionTask);
    }
}
