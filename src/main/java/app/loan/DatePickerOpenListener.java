/*
 * Opens one of the investment fragment's two date pickers when a view is clicked, showing it
 * through the fragment's parent fragment manager. The mode set at construction picks the tag: 0
 * shows the picker as the start-date picker and every other value shows it as the end-date picker.
 */
package app.loan;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final int mode;
    public final InvestmentReturnFragment fragment;
    public final MaterialDatePicker picker;

    public DatePickerOpenListener(InvestmentReturnFragment investmentReturnFragment, MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.fragment = investmentReturnFragment;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DialogFragment picker = this.picker;
        Fragment fragment = this.fragment;
        // The tag only names the dialog inside the fragment manager; which date gets set depends
        // on the selection listener attached to the picker.
        switch (mode) {
            case 0:
                fragment.getParentFragmentManager();
                picker.show(fragment.getParentFragmentManager(), "DATE_PICKER_START");
                return;
            default:
                fragment.getParentFragmentManager();
                picker.show(fragment.getParentFragmentManager(), "DATE_PICKER_END");
                return;
        }
    }
}
