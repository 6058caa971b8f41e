/*
 * Computes the gain, the percentage gain and the annualized return between an initial value and a
 * final value entered for two dates. onViewCreated finds the views and builds start and end date
 * pickers, whose selection listeners write startDate or endDate and the matching text. It also
 * registers this fragment as the text watcher on both inputs and on both date texts. A change to
 * any of the four runs calculateReturn through afterTextChanged, so picking a date recalculates
 * through the text change it causes. onDestroyView removes the same four watchers.
 */
package app.loan;

import android.icu.text.DateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.home.ClickHandler;

import actions.EditorActionListener;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;

import util.NumberUtils;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class InvestmentReturnFragment extends Fragment implements TextWatcher {
    public static final int INITIAL_STATE;
    /**
     * Both dates start as the moment of construction and are replaced by
     * DatePickerSelectionListener; the text views only display them.
     */
    public Date endDate;
    public TextView endDateText;
    public TextView gainPercentText;
    public TextView gainText;
    public TextView annualizedRateText;
    public TextInputEditText principalInput;
    /**
     * calculateReturn parses this field as the final value and principalInput as the initial
     * value.
     */
    public TextInputEditText rateInput;
    public Date startDate;
    public TextView startDateText;

    static {
        INITIAL_STATE = 0;
    }

    public InvestmentReturnFragment() {
        this.startDate = new Date();
        this.endDate = new Date();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131492940, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.principalInput.removeTextChangedListener(this);
        this.rateInput.removeTextChangedListener(this);
        this.startDateText.removeTextChangedListener(this);
        this.endDateText.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.principalInput = (TextInputEditText) view.findViewById(2131296659);
        this.rateInput = (TextInputEditText) view.findViewById(2131296899);
        this.rateInput.setOnEditorActionListener(new EditorActionListener(4, this));
        this.principalInput.addTextChangedListener(this);
        this.rateInput.addTextChangedListener(this);
        Calendar instance = Calendar.getInstance();
        MaterialDatePicker.Builder<Long> startBuilder = MaterialDatePicker.Builder.datePicker();
        startBuilder.setTitleText("");
        // Both pickers open preset to the current instant, and each has its own listener: mode 0
        // for the start date and mode 1 for the end date.
        startBuilder.setSelection(instance.getTimeInMillis());
        MaterialDatePicker<Long> startPicker = startBuilder.build();
        DatePickerSelectionListener startListener = new DatePickerSelectionListener(0, this);
        startPicker.addOnPositiveButtonClickListener(startListener);
        MaterialDatePicker.Builder<Long> endBuilder = MaterialDatePicker.Builder.datePicker();
        endBuilder.setTitleText("");
        endBuilder.setSelection(instance.getTimeInMillis());
        MaterialDatePicker<Long> endPicker = endBuilder.build();
        DatePickerSelectionListener endListener = new DatePickerSelectionListener(1, this);
        endPicker.addOnPositiveButtonClickListener(endListener);
        this.startDateText = (TextView) view.findViewById(2131296416);
        this.endDateText = (TextView) view.findViewById(2131296415);
        // The watchers are attached before the initial setText calls below, so those calls already
        // run calculateReturn; if the inputs are still empty, parsing throws and afterTextChanged
        // drops the exception.
        this.startDateText.addTextChangedListener(this);
        this.endDateText.addTextChangedListener(this);
        this.startDateText.setOnClickListener(new DatePickerOpenListener(this, startPicker, 0));
        this.endDateText.setOnClickListener(new DatePickerOpenListener(this, endPicker, 1));
        this.startDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(this.startDate));
        this.endDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(this.endDate));
        this.gainText = (TextView) view.findViewById(2131296839);
        this.gainPercentText = (TextView) view.findViewById(2131296838);
        this.annualizedRateText = (TextView) view.findViewById(2131296867);
        view.findViewById(2131296654).setOnClickListener(new ClickHandler(this, 1, view));
    }

    public final void calculateReturn() {
        Date earlier;
        Date later;
        Editable text = this.principalInput.getText();
        Objects.requireNonNull(text);
        double initialValue = Double.parseDouble(text.toString());
        Editable rateText = this.rateInput.getText();
        Objects.requireNonNull(rateText);
        double finalValue = Double.parseDouble(rateText.toString());
        // Equal dates produce no output and leave the previous result texts unchanged, and the
        // dates may be picked in either order because the earlier one is chosen below.
        if (this.startDate.compareTo(this.endDate) != 0) {
            if (this.startDate.after(this.endDate)) {
                earlier = this.endDate;
                later = this.startDate;
            } else {
                earlier = this.startDate;
                later = this.endDate;
            }
            try {
                // toDays truncates, so a difference of 1.9 days counts as 1 day.
                long days = TimeUnit.MILLISECONDS.toDays(later.getTime() - earlier.getTime());
                // Less than a whole day apart counts as equal dates.
                if (days == 0) {
                    return;
                }
                double gain = finalValue - initialValue;
                // Compound annual growth: 1000 growing to 1100 over 730 days gives (1.1^(365/730)
                // − 1) × 100, about 4.88 percent, while the gain is 100 and the percentage gain is
                // 10.00.
                double annualizedRate = ((Math.pow(finalValue / initialValue, 365.0d / days) - 1.0d) * 100.0d);
                this.gainText.setText(this.getString(2131820924) + " " + NumberUtils.format(String.valueOf(gain)));
                // Both percentages use two decimals in the default locale, so the decimal
                // separator follows the device settings.
                this.gainPercentText.setText(this.getString(2131820925) + " " + String.format(Locale.getDefault(), "%.2f%%", Double.valueOf(gain / initialValue * 100.0d)));
                this.annualizedRateText.setText(this.getString(2131820601) + " " + String.format(Locale.getDefault(), "%.2f%%", Double.valueOf(annualizedRate)));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // Parse failures in calculateReturn happen before its own try block, so they reach
            // this handler and are dropped, which keeps the old results on screen.
            this.calculateReturn();
        } catch (Exception e) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
