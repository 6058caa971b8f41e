package report;

/** The session data handed along with an open-session request. */
public interface SessionCallback {
}
