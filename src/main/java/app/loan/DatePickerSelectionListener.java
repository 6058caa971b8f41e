package app.loan;

import android.icu.text.DateFormat;
import android.icu.util.Calendar;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import dates.DateCalculatorFragment;

import java.util.Locale;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final int mode;
    public final Fragment fragment;

    public DatePickerSelectionListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * selection is milliseconds since the epoch, and unboxing makes a null selection throw. Mode 0
     * sets the start date and mode 1 the end date of an InvestmentReturnFragment. Any other mode
     * updates a DateCalculatorFragment.
     */
    @Override
    public final void onPositiveButtonClick(Long selection) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch(mode) {
            case 0:
                InvestmentReturnFragment investmentReturnFragment = (InvestmentReturnFragment)fragment;
                int initialState = InvestmentReturnFragment.INITIAL_STATE;
                investmentReturnFragment.getClass();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selection);
                // Store the date before setText. The fragment watches this text view, so the
                // change recalculates and must see the new date. Style 3 is DateFormat.SHORT.
                investmentReturnFragment.startDate = calendar.getTime();
                investmentReturnFragment.startDateText.setText(DateFormat.getDateInstance(3, Locale.getDefault()).format(investmentReturnFragment.startDate));
                break;
            case 1:
                InvestmentReturnFragment investmentReturnFragment1 = (InvestmentReturnFragment)fragment;
                int initialState2 = InvestmentReturnFragment.INITIAL_STATE;
                investmentReturnFragment1.getClass();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(selection);
                investmentReturnFragment1.endDate = calendar2.getTime();
                investmentReturnFragment1.endDateText.setText(DateFormat.getDateInstance(3, Locale.getDefault()).format(investmentReturnFragment1.endDate));
                break;
            default:
                DateCalculatorFragment dateFragment = (DateCalculatorFragment)fragment;
                dateFragment.selectedDate.setTime(selection);
                dateFragment.dateText.setText(DateFormat.getDateInstance(3, Locale.getDefault()).format(dateFragment.selectedDate));
                // Recalculation is triggered directly here.
                dateFragment.calculate();
                break;
        }
    }
}
