package app.events;

/** Something listeners can subscribe to. */
public interface Subscribable {
}
