package app.inject;

/** A provider whose value may arrive later; listeners are added on the implementing class. */
public interface ListenableProvider {
}
