package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * Focus changes go to the optional listener in f0, with the SearchView reported as the source
 * instead of the focused child.
 */
public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = this.searchView.f0;
        if (listener != null) {
            listener.onFocusChange(this.searchView, hasFocus);
        }
    }

    public SearchViewFocusListener(SearchView owner) {
        this.searchView = owner;
    }
}
