package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import adapter.BaseSuggestionAdapter;

/**
 * Kind 0 calls u() on the view. Any other kind clears the suggestion data, but only when the
 * adapter is a SearchSuggestionsAdapter.
 */
public final class SearchViewRunnable implements Runnable {
    public final SearchView searchView;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                searchView.u();
                return;
            default:
                BaseSuggestionAdapter clearController = searchView.j0;
                if (clearController instanceof SearchSuggestionsAdapter) {
                    clearController.replaceData(null);
                    return;
                }
                return;
        }
    }


    // Selects which action run() performs
    public final int kind;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }
}
