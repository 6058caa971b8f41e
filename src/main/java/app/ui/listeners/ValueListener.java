package app.ui.listeners;

/**
 * Callbacks that report an int when a page is selected or an index changes.
 */
public interface ValueListener {

    void onPageSelected(int value);

    void onIndexChanged(int value);
}
