/*
 * Holds a reference to the home fragment for row-click handling and has no behaviour of its own.
 */
package app.action;

import app.ui.home.HomeFragment;

/** What a tools-home row click acts on: the page that shows the rows. */
public final class ItemClickAction {
    public final HomeFragment host;

    public ItemClickAction(HomeFragment host) {
        this.host = host;
    }
}
