/*
 * Computes a fixed monthly payment for a loan from a principal, an annual percentage rate and a
 * term, and draws total interest against principal as a two-slice pie chart. onCreateView inflates
 * the layout, checks that the three fields and the chart exist, and keeps them in binding.
 * onViewCreated looks the fields up again and registers the fragment as TextWatcher on all three.
 * Each edit runs afterTextChanged, which calls updateChart and swallows any exception, so while a
 * field is empty or not a number the chart keeps its last drawing.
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
import android.widget.ScrollView;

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
 * One instance watches all three fields; only afterTextChanged acts.
 */
public class LoanFragment extends Fragment implements TextWatcher {

    public FragmentBinding binding;
    /**
     * Used as the visibility value, where 0 is View.VISIBLE.
     */
    public static final int ZERO = 0;

    /**
     * Assigned in onViewCreated; updateChart reads them and onDestroyView detaches from them.
     */
    public TextInputEditText principalField, rateField, termField;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan, container, false);
        // Bind the layout's views; the id of the first missing one is reported
        int id = R.id.rate_field;
        TextInputEditText rate = (TextInputEditText) v4.ViewFinder.findChild(view, R.id.rate_field);
        if (rate != null) {
            id = R.id.principal_field;
            TextInputEditText principal = (TextInputEditText) v4.ViewFinder.findChild(view, R.id.principal_field);
            if (principal != null) {
                id = R.id.term_field;
                TextInputEditText term = (TextInputEditText) v4.ViewFinder.findChild(view, R.id.term_field);
                if (term != null) {
                    id = R.id.chart;
                    PieChart chart = (PieChart) v4.ViewFinder.findChild(view, R.id.chart);
                    if (chart != null) {
                        // The root is cast to ScrollView, so the layout's root must be one.
                        binding = new FragmentBinding((ScrollView) view, rate, principal, term, chart, 10);
                        return view;
                    }
                }
            }
        }
        // Reached only after a null lookup, and id names the view that failed; for example, it is
        // R.id.term_field when rate and principal were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the watchers added in onViewCreated so the fields stop calling back into this
        // fragment after its view is gone.
        termField.removeTextChangedListener(this);
        principalField.removeTextChangedListener(this);
        rateField.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        principalField = view.findViewById(R.id.principal_field);
        rateField = view.findViewById(R.id.rate_field);
        termField = view.findViewById(R.id.term_field);
        // Only the term field gets this listener: Done is reported as handled, so its default
        // handling is skipped, and other actions return false.
        termField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });
        principalField.addTextChangedListener(this);
        rateField.addTextChangedListener(this);
        termField.addTextChangedListener(this);
    }

    /**
     * Throws NumberFormatException when any field is empty or not a number, and can yield NaN or
     * Infinity; afterTextChanged catches the exceptions.
     */
    public final void updateChart() {
        // Get the user input values
        double principal = Double.parseDouble(Objects.requireNonNull(principalField.getText()).toString());
        // The rate is typed as a percentage, so 6 becomes 0.06 here and 0.005 per month below.
        double rate = Double.parseDouble(Objects.requireNonNull(rateField.getText()).toString()) / 100.0;
        // The term counts months. A zero rate pays the principal off in equal parts, and a zero
        // term divides by zero.
        int term = Integer.parseInt(Objects.requireNonNull(termField.getText()).toString());

        // Calculate the monthly interest rate
        double monthlyRate = rate / 12;

        // Calculate the monthly payment amount
        double monthlyPayment = (principal * monthlyRate) / (1 - Math.pow(1 + monthlyRate, -term));
        // The line above applies the annuity formula principal*r / (1 - (1+r)^-n), so 12000 at 6
        // over 12 months gives r = 0.005 and about 1032.80 a month. At r = 0 that formula is 0/0,
        // which is NaN in double arithmetic and throws nothing, so the result is replaced here by
        // the flat share.
        if (monthlyRate == 0) {
            monthlyPayment = principal / term;
        }

        // Calculate the total interest and principal
        double totalPayment = monthlyPayment * term;
        // Going through the string form narrows the double to float. In the example, 12 payments
        // of about 1032.80 total about 12393.6, so the interest slice is about 393.6 beside 12000.
        float totalInterest = Float.parseFloat(String.valueOf(totalPayment - principal));
        float totalPrincipal = Float.parseFloat(String.valueOf(principal));

        // Update the chart

        // Initialize arrays to hold the data for the chart
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(totalInterest, getString(R.string.total_interest)));
        entries.add(new PieEntry(totalPrincipal, getString(R.string.Total_Principal)));

        PieDataSet data = new PieDataSet(entries);
        ChartData pieData;

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFFFFF")); // Set the first color as white
        colors.add(Color.parseColor("#80FFFFFF")); // Set the second color as semi-transparent white
        // Slices take colors in entry order: interest gets white and principal gets
        // semi-transparent white.
        data.a = colors;

        pieData = new PieData(data);

        pieData.c();
        pieData.b(new FloatValueFormatter(1));

        PieChart chart;
        chart = (PieChart) binding.chart;
        // Percent mode shows shares rather than amounts: about 3.2% interest and 96.8% principal
        // in the example.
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
        // The center text carries the monthly payment, passed to NumberUtils.format as a string.
        chart.setCenterText(getString(R.string.NEP) + " " + NumberUtils.format(String.valueOf(monthlyPayment)));
        chart.setCenterTextSize(22);
        chart.getDescription().a = false;
        chart.getLegend().a = true;
        chart.setVisibility(ZERO); // show the chart
        chart.setData(pieData);
        chart.getDescription().a = false;
        // Forces a redraw so the new data and center text appear.
        chart.invalidate();


    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any exception from parsing or drawing is dropped, so an empty or partial field such as
        // "" or "-" leaves the previous chart on screen.
        try {
            updateChart();
        } catch (Exception ignored) {
            // Ignore the exception and do nothing
        }
    }
}
