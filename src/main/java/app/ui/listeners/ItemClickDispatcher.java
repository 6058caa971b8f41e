package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import textfield.DropdownAutoCompleteView;

/**
 * Kind 0 passes the position to the SearchView's p. Any other kind treats owner as a
 * DropdownAutoCompleteView.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final View owner;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                ((SearchView) this.owner).p(position);
                return;
            default: {
                DropdownAutoCompleteView spinner = (DropdownAutoCompleteView) this.owner;
                Object selectedItem;
                // A negative position means no row was clicked. The item then comes from the
                // popup's list selection, or is null when the popup is hidden.
                if (position < 0) {
                    DropdownPopup shownPopup = spinner.popup;
                    selectedItem = !shownPopup.popupWindow.isShowing() ? null : shownPopup.listView.getSelectedItem();
                } else {
                    selectedItem = spinner.getAdapter().getItem(position);
                }
                DropdownAutoCompleteView.selectItem(spinner, selectedItem);
                AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
                DropdownPopup popup = spinner.popup;
                if (listener != null) {
                    // Without a clicked view or position, report the popup's current selection
                    if (view == null || position < 0) {
                        // When the popup is hidden, the listener receives a null view, position -1
                        // and id Long.MIN_VALUE.
                        view = popup.popupWindow.isShowing()
                                ? popup.listView.getSelectedView()
                                : null;
                        if (popup.popupWindow.isShowing()) {
                            position = popup.listView.getSelectedItemPosition();
                        } else {
                            position = -1;
                        }
                        if (popup.popupWindow.isShowing()) {
                            id = popup.listView.getSelectedItemId();
                        } else {
                            id = Long.MIN_VALUE;
                        }
                    }
                    listener.onItemClick(popup.listView, view, position, id);
                }
                // The popup is dismissed after every selection, whether or not a listener is set.
                popup.dismiss();
                return;
            }
        }
    }


    // Selects which kind of owner this listener serves
    public final int kind;

    public ItemClickDispatcher(View view, int kind) {
        this.kind = kind;
        this.owner = view;
    }
}
