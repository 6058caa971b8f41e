/*
 * Date calculator screen: tapping the date opens a Material date picker, while editing the day
 * count or pressing add or subtract recalculates. onViewCreated points every listener at this
 * fragment, so onClick and afterTextChanged both lead into calculate. selectedDate is the one
 * value shared between the picker's listener and calculate.
 */
package dates;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.loan.DatePickerSelectionListener;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.quick.simple.calculator.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A picked date plus or minus a number of days.
 */
public class DateCalculatorFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * This holds the moment the fragment instance was created. The field cannot be reassigned, so
     * any new date has to be set on this same object.
     */
    public final Date selectedDate = new Date();
    public TextView dateText;
    public EditText daysInput;
    public RadioButton subtractButton;
    public TextView resultText;
    public MaterialDatePicker<Long> picker;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date_calculator, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        dateText = view.findViewById(R.id.dateText);
        daysInput = view.findViewById(R.id.daysInput);
        subtractButton = view.findViewById(R.id.subtractButton);
        resultText = view.findViewById(R.id.dateResultText);
        // The picker copies the selection as a long once, here, so later changes to selectedDate
        // do not move the picker's initial selection.
        picker = MaterialDatePicker.Builder.datePicker().setSelection(selectedDate.getTime()).build();
        // Any mode but 0 and 1 writes the picked date into this fragment and recalculates.
        picker.addOnPositiveButtonClickListener(new DatePickerSelectionListener(2, this));
        // The starting date uses the short locale format, while results use the medium one.
        dateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(selectedDate));
        dateText.setOnClickListener(this);
        daysInput.addTextChangedListener(this);
        view.findViewById(R.id.addButton).setOnClickListener(this);
        subtractButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Any other click comes from the add or subtract button. The subtract button's checked
        // state then decides the sign inside calculate.
        if (view == dateText) {
            picker.show(getParentFragmentManager(), "DATE_PICKER");
        } else {
            calculate();
        }
    }

    /** Shows the selected date moved by the typed number of days; a blank or partial number clears the result. */
    public final void calculate() {
        int days;
        try {
            // trim allows surrounding spaces. "-3" parses, and with add it moves the date back
            // three days. Text such as "-", "12a" or a value beyond int range throws
            // NumberFormatException.
            days = Integer.parseInt(daysInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            resultText.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // Calendar.add rolls over months and years, so 25 March plus 10 days gives 4 April. With
        // subtract the count is negated, so -3 moves forward three days.
        calendar.add(Calendar.DAY_OF_MONTH, subtractButton.isChecked() ? -days : days);
        resultText.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(calendar.getTime()));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every edit recalculates, so the result follows each keystroke and is blank while the
        // text is not a whole number.
        calculate();
    }
}
