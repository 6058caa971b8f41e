/*
 * A listener that holds the arguments of an open-session call until a Provider reports a change.
 * It then casts the provider's value to DeferredNativeBridge and calls openSession with the stored
 * arguments. kind is stored but onChanged never reads it, so every instance behaves the same.
 */
package tasks;

import app.inject.Provider;
import app.inject.ProviderListener;

import crashlytics.DeferredNativeBridge;

import report.SessionCallback;

/**
 * A deferred open-session request. Kind 3, the only kind in use, opens the session on the
 * provider's value once it is told.
 */
public final class OpenSessionTask implements ProviderListener {
    public final String sessionId;
    public final String info;
    public final long startTime;
    public final SessionCallback sessionCallback;
    public final int kind;

    public OpenSessionTask(String sessionId, String info, long startTime, SessionCallback sessionCallback, int kind) {
        this.sessionId = sessionId;
        this.info = info;
        this.startTime = startTime;
        this.sessionCallback = sessionCallback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Provider provider) {
        ((DeferredNativeBridge) provider.get()).openSession(sessionId, info, startTime, sessionCallback);
    }
}
