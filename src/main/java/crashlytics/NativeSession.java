package crashlytics;

import pager.DepthPageTransformer;

/** A native crash session source. */
public interface NativeSession {
    DepthPageTransformer getSession(String sessionId);
}
