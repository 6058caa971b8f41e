/*
 * Single-method supplier that ProviderListener implementations read when they are notified.
 */
package app.inject;

/** Supplies a value on request. */
public interface Provider {
    Object get();
}
