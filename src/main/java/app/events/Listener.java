package app.events;

/** Receives events from a registry. */
public interface Listener {
}
