/*
 * Implements Subscribable with no members of its own, and so holds no state.
 */
package app.provider;

import app.events.Subscribable;

public final class NoOpListener implements Subscribable {
}
