package app.events;

/** Keeps listeners by event type. */
public interface Registry {
}
