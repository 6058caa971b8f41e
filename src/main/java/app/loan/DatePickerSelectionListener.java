/*
 * Receives the date confirmed in a date picker, converts it to local midnight of the same calendar
 * day, and writes it into the fragment given at construction. Modes 0 and 1 set the start or end
 * date of an InvestmentReturnFragment and update its text view, whose watcher then recomputes the
 * return. Every other mode casts the fragment to DateCalculatorFragment, updates its selected date
 * and text, and calls its calculate directly. The mode must match the fragment's class, or the
 * cast throws.
 */
package app.loan;

import android.icu.text.DateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;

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

    @Override
    public final void onPositiveButtonClick(Long selection) {
        // The picker selects the chosen day's midnight in UTC. That day's local midnight is taken
        // instead, or west of UTC the day before would be stored and shown.
        Calendar pickedDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        pickedDay.setTimeInMillis(selection);
        Calendar localDay = Calendar.getInstance();
        // clear removes the current time of day, so after set the result is exactly midnight of
        // that year, month and day in the default time zone.
        localDay.clear();
        localDay.set(pickedDay.get(Calendar.YEAR), pickedDay.get(Calendar.MONTH), pickedDay.get(Calendar.DAY_OF_MONTH));
        selection = localDay.getTimeInMillis();
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch(mode) {
            case 0:
                InvestmentReturnFragment investmentReturnFragment = (InvestmentReturnFragment)fragment;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selection);
                // Store the date before setText. The fragment watches this text view, so the
                // change recalculates and must see the new date.
                investmentReturnFragment.startDate = calendar.getTime();
                investmentReturnFragment.startDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(investmentReturnFragment.startDate));
                break;
            case 1:
                InvestmentReturnFragment investmentReturnFragment1 = (InvestmentReturnFragment)fragment;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(selection);
                investmentReturnFragment1.endDate = calendar2.getTime();
                investmentReturnFragment1.endDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(investmentReturnFragment1.endDate));
                break;
            default:
                DateCalculatorFragment dateFragment = (DateCalculatorFragment)fragment;
                dateFragment.selectedDate.setTime(selection);
                dateFragment.dateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(dateFragment.selectedDate));
                // The recalculation is requested explicitly once both the date and its text are
                // updated.
                dateFragment.calculate();
                break;
        }
    }
}
