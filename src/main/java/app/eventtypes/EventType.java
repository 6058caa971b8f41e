package app.eventtypes;

/** The event type listeners are filed under in ListenerRegistry. */
public final class EventType {
}
