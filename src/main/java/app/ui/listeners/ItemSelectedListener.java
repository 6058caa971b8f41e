/*
 * Passes a spinner selection to the screen given as owner, with kind choosing the screen; only
 * kind 3 acts, and other kinds ignore the selection.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.loan.CompoundInterestFragment;

/**
 * Spinner selection. kind 3: the compound-interest page's compounding choice, which recalculates.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public ItemSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 3:
                // For kind 3 the owner must be a CompoundInterestFragment, or this cast throws
                // ClassCastException.
                CompoundInterestFragment fragment = (CompoundInterestFragment) this.owner;
                // The index is stored first so that the recalculation below sees the new choice.
                fragment.compoundingIndex = position;
                // Like a text edit: incomplete input leaves the previous chart.
                fragment.afterTextChanged(null);
                return;
        }
    }

    /**
     * Nothing changes, so the last chosen index stays in effect.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
