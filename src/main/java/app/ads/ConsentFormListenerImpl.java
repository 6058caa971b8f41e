package app.ads;

import app.consent.ConsentFormListener;

// Listener that does nothing.
public final class ConsentFormListenerImpl implements ConsentFormListener {
}
