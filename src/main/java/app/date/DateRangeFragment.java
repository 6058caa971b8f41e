/*
 * Opens a Material date-range picker from a button and, when the user confirms, writes the
 * formatted range and its day count into two text views. The fragment itself is the picker's
 * positive-button listener, and the button's ClickHandler is given the picker to show.
 */
package app.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.ui.home.ClickHandler;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.quick.simple.calculator.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Picks a start and an end date in one range picker and shows the number of days between them.
 */
public class DateRangeFragment extends Fragment implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public TextView rangeText;
    public TextView daysText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date_range, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rangeText = view.findViewById(R.id.rangeText);
        daysText = view.findViewById(R.id.daysText);
        // One picker is built each time the view is created and reused for every click, so its
        // listener is registered only once.
        MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker().build();
        picker.addOnPositiveButtonClickListener(this);
        view.findViewById(R.id.pickRangeButton).setOnClickListener(new ClickHandler(this, 3, picker));
    }

    /** Whole days between the two picked dates, whichever order they come in. */
    @Override
    public final void onPositiveButtonClick(Pair<Long, Long> selection) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        // selection.first and selection.second are epoch milliseconds from the picker, and Date
        // formats them in the default time zone.
        rangeText.setText(format.format(new Date(selection.first)) + " - " + format.format(new Date(selection.second)));
        // toDays truncates, so a difference of 172,800,000 ms gives 2 days and 86,399,999 ms gives
        // 0.
        long days = TimeUnit.MILLISECONDS.toDays(Math.abs(selection.second - selection.first));
        daysText.setText(getString(R.string.days_between, days));
    }
}
