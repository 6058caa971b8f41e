/*
 * A single check decides each editor action: the result is true only when the action id equals
 * IME_ACTION_DONE, whatever the view or key event.
 */
package actions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Editor action on the last field of a finance page: kind 3 the compound-interest term, kind 4
 * the investment final value. Like the loan and interest pages, Done is consumed and every other
 * action keeps its default handling.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment fragment;

    public EditorActionListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true tells the TextView the action is consumed; false, as for Next or Go,
        // leaves the platform's handling in place.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
