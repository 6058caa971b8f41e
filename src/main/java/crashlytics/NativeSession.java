/*
 * Implementations map a session id to a NoResultContinuation.
 */
package crashlytics;

import completion.NoResultContinuation;

/** A native crash session source. */
public interface NativeSession {
    NoResultContinuation getSession(String sessionId);
}
