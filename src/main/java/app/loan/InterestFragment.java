/*
 * Draws a two-slice pie chart of interest against principal from a deposit amount and a percentage
 * rate that the user types. onCreateView inflates the layout, checks that the mode checkbox, both
 * text fields and the chart exist, and keeps them in binding. onViewCreated then looks the fields
 * up again and registers the fragment itself as their TextWatcher and as the checkbox's change
 * listener. Every text edit or checkbox toggle calls updateChart, which reads both fields and
 * computes interest in one of two modes chosen by the checkbox. It then redraws binding.chart with
 * the new deposit in its center.
 */
package app.loan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

import binding.FragmentBinding;
import com.quick.simple.calculator.R;
import util.NumberUtils;

/**
 * Implements TextWatcher so one instance listens to both text fields; only afterTextChanged does
 * any work.
 */
public class InterestFragment extends Fragment implements TextWatcher {


    /**
     * Holds the views checked in onCreateView; updateChart draws through its chart field rather
     * than a fresh lookup.
     */
    public FragmentBinding binding;
    /**
     * Used both as a visibility, where 0 is View.VISIBLE, and as a toast duration, where 0 is
     * Toast.LENGTH_SHORT.
     */
    public static final int ZERO = 0;

    /**
     * Assigned in onViewCreated, so they are null before it runs; updateChart and onDestroyView
     * read them.
     */
    public TextInputEditText principalField, rateField;
    public CheckBox modeCheckBox;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interest, container, false);
        // Bind the layout's views; the id of the first missing one is reported
        int id = R.id.mode;
        CheckBox mode = (CheckBox) v4.ViewFinder.findChild(view, R.id.mode);
        if (mode != null) {
            id = R.id.deposit_field;
            TextInputEditText deposit = (TextInputEditText) v4.ViewFinder.findChild(view, R.id.deposit_field);
            if (deposit != null) {
                id = R.id.interest_rate_field;
                TextInputEditText rate = (TextInputEditText) v4.ViewFinder.findChild(view, R.id.interest_rate_field);
                if (rate != null) {
                    id = R.id.chart;
                    PieChart chart = (PieChart) v4.ViewFinder.findChild(view, R.id.chart);
                    if (chart != null) {
                        // The root view is cast to ScrollView, so the layout's root must be one.
                        binding = new FragmentBinding((ScrollView) view, mode, deposit, rate, chart, 11);
                        return view;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names the view that failed; for
        // example, it is R.id.deposit_field when the checkbox was found but the deposit field was
        // not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the watchers added in onViewCreated so the fields stop calling updateChart on
        // this fragment once its view is gone.
        principalField.removeTextChangedListener(this);
        rateField.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        principalField = view.findViewById(R.id.deposit_field);
        rateField = view.findViewById(R.id.interest_rate_field);
        // Add text changed listeners to the fields
        principalField.addTextChangedListener(this);
        rateField.addTextChangedListener(this);

        // Returning true marks the keyboard's Done action as handled, so its default handling is
        // skipped; any other action returns false and is handled as usual.
        rateField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });

        // Recalculate when the mode checkbox changes
        modeCheckBox = view.findViewById(R.id.mode);
        // A toggle recomputes from the current text, since switching mode changes the math without
        // any text edit.
        modeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateChart());

    }

    /**
     * Runs on every text change and checkbox toggle. If either field is empty it returns before
     * touching the chart, so the last drawn chart stays on screen.
     */
    public final void updateChart() {
        // Retrieve the user input
        String principalStr = Objects.requireNonNull(principalField.getText()).toString();

        String rateStr = Objects.requireNonNull(rateField.getText()).toString();

        // Check if any fields are empty
        if (principalStr.isEmpty() || rateStr.isEmpty()) {
            return;
        }

        try {
            // Calculate the interest and new deposit
            double currentDeposit = Double.parseDouble(principalField.getText().toString());
            double interestRate = Double.parseDouble(rateField.getText().toString());


            double interest;
            double newDeposit;
            if (modeCheckBox.isChecked()) {
                // With 1050 and 5 entered: amount = 1050 / 1.05 = 1000. Interest is 50, the
                // principal slice 1000, and the center shows 1050.
                double amount = currentDeposit / (1 + interestRate / 100);
                interest = currentDeposit - amount;
                newDeposit = currentDeposit;
                //                Principal
                currentDeposit = amount;
            } else {
                // Unchecked mode adds one period of simple interest: 1000 at 5 gives interest 50
                // and a new deposit of 1050, with slices of 50 and 1000.
                interest = (currentDeposit * interestRate) / 100;
                newDeposit = currentDeposit + interest;

            }


            // After either branch, currentDeposit holds the principal slice and interest holds the
            // interest slice; both are narrowed to float for the entries.
            float intestFloat = (float) interest;
            float npFloat = (float) currentDeposit;
            ArrayList<Integer> colors = new ArrayList<>();
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(intestFloat, getString(R.string.interest)));
            entries.add(new PieEntry(npFloat, getString(R.string.principal)));

            PieDataSet data = new PieDataSet(entries);
            ChartData pieData;

            // This palette is assigned to the data set first, but data.a is assigned the two white
            // shades below before the chart receives the data.
            for (int color : V1.a_2.a) {
                colors.add(color);
            }

            data.a = colors;

            pieData = new PieData(data);

            pieData.c();
            pieData.b(new LabelFormatter(0));

            PieChart chart;
            chart = (PieChart) binding.chart;
            chart.setVisibility(ZERO); // show the chart
            colors = new ArrayList<>();
            colors.add(Color.parseColor("#FFFFFF")); // Set the first color as white
            colors.add(Color.parseColor("#80FFFFFF")); // Set the second color as semi-transparent white
            data.a = colors;
            pieData.c();
            // The formatter is set again on the same data, now with kind 1; LabelFormatter returns
            // the same text for either kind.
            pieData.b(new LabelFormatter(1));


            // With percent values on, slices show shares rather than amounts: interest 50 and
            // principal 1000 show as about 4.76% and 95.24%.
            chart.setUsePercentValues(true);
            chart.getDescription().a = false;
            chart.setExtraLeftOffset(5);
            chart.setExtraTopOffset(10);
            chart.setExtraRightOffset(5);
            chart.setExtraBottomOffset(5);
            chart.setDragDecelerationFrictionCoef(0.95f);
            chart.setDrawHoleEnabled(true);
            chart.setHoleColor(Color.YELLOW);
            chart.setTransparentCircleColor(Color.BLACK);
            chart.setTransparentCircleAlpha(110);
            chart.setHoleRadius(58f);
            chart.setTransparentCircleRadius(0f);
            chart.setDrawCenterText(true);
            chart.setCenterTextColor(Color.BLACK);
            chart.setRotationAngle(0);
            chart.setRotationEnabled(true);
            chart.setHighlightPerTapEnabled(true);

            chart.a();
            chart.setEntryLabelColor(Color.BLACK);
            chart.setDrawEntryLabels(true);
            chart.setEntryLabelTextSize(12f);
            chart.setVisibility(ZERO); // show the chart
            chart.setData(pieData);
            chart.setDrawCenterText(true);
            // The center shows newDeposit, which is the entered amount in checked mode and
            // principal plus interest otherwise.
            chart.setCenterText(this.getString(R.string.new_deposit) + " " + NumberUtils.format(String.valueOf(newDeposit)));
            chart.setCenterTextSize(22);


            chart.getDescription().a = false;
            chart.getLegend().a = true;
            chart.setVisibility(ZERO); // show the chart
            chart.setData(pieData);
            chart.getDescription().a = false;
            chart.invalidate(); // refresh

        } catch (NumberFormatException e) {
            // One or more fields are not valid numbers
            Toast.makeText(this.getContext(), this.getString(R.string.invalid_number_format), ZERO).show();
        }

    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    /**
     * This needs no try block: updateChart catches NumberFormatException itself and returns early
     * on empty fields.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Update the chart when the input changes
        updateChart();
    }

}
