/*
 * Applies a pick from the unit list dialog to UnitActivity: the clicked position selects a unit
 * name from units, which becomes either the from or the to unit, and the picker is closed.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listeners.PickerDialog;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;

public final class UnitSelectionListener implements AdapterView.OnItemClickListener {
    public final UnitActivity activity;
    public final PickerDialog dialog;
    public final boolean isStartField;
    public final String[] units;

    public UnitSelectionListener(UnitActivity activity, boolean isStartField, String[] units, PickerDialog dialog) {
        this.activity = activity;
        this.isStartField = isStartField;
        this.units = units;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // True for the from field; false writes the to unit and its view instead.
        if (this.isStartField) {
            // The position indexes units directly, so the list must show this same array in the same
            // order.
            this.activity.fromUnit = this.units[position];
            this.activity.fromUnitView.setText(this.activity.fromUnit);
        } else {
            this.activity.toUnit = this.units[position];
            this.activity.toUnitView.setText(this.activity.toUnit);
        }
        // Closed only after the field and its label are set, so the list closes with the choice
        // already shown.
        this.dialog.dismiss();
    }
}
