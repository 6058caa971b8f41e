/*
 * Computes compound interest from three text fields and a compounding choice, and draws principal
 * and interest as a two-slice pie chart with the total in its centre. onCreateView inflates the
 * layout and builds the binding. onViewCreated copies the three inputs out of the binding and
 * registers this fragment as the text watcher on each of them. Every text change then runs
 * calculate through afterTextChanged. The binding and the three input fields are shared state, so
 * onCreateView must run before onViewCreated, and onDestroyView unregisters the same three
 * watchers.
 */
package app.loan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.ui.listeners.ItemSelectedListener;

import actions.EditorActionListener;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textfield.TextInputEditText;

import databinding.CompoundInterestBinding;

import util.NumberUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own TextWatcher, but only afterTextChanged does any work, and it recomputes
 * everything from the current field contents rather than from the edit passed in.
 */
public class CompoundInterestFragment extends Fragment implements TextWatcher {
    public static final int INITIAL_STATE;
    public CompoundInterestBinding binding;
    /**
     * Spinner position that calculate maps to a number of compounding periods per year; as an int
     * field it starts at 0, which yields 12 periods.
     */
    public int compoundingIndex;
    public TextInputEditText principalInput;
    public TextInputEditText rateInput;
    public TextInputEditText termInput;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(2131492933, viewGroup, false);
        // Holds the ID of the view being looked up, so when a lookup returns null the remaining
        // lookups are skipped and the exception below names that first missing view.
        int id = 2131296547;
        TextInputEditText principalField = (TextInputEditText) v4.ViewFinder.findChild(view, 2131296547);
        if (principalField != null) {
            id = 2131296548;
            TextInputEditText rateField = (TextInputEditText) v4.ViewFinder.findChild(view, 2131296548);
            if (rateField != null) {
                id = 2131296549;
                TextInputEditText termField = (TextInputEditText) v4.ViewFinder.findChild(view, 2131296549);
                if (termField != null) {
                    id = 2131296828;
                    PieChart pieChart = (PieChart) v4.ViewFinder.findChild(view, 2131296828);
                    if (pieChart != null) {
                        id = 2131296925;
                        Spinner spinner = (Spinner) v4.ViewFinder.findChild(view, 2131296925);
                        if (spinner != null) {
                            // The root of the inflated layout is used as a ScrollView and serves
                            // both as the binding root and as the returned view.
                            ScrollView scrollView = (ScrollView) view;
                            this.binding = new CompoundInterestBinding(scrollView, principalField, rateField, termField, pieChart, spinner);
                            return scrollView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups fails; getResourceName turns the stored ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // These fields are first set in onViewCreated, so removing the watchers relies on the
        // framework calling onViewCreated before onDestroyView.
        this.principalInput.removeTextChangedListener(this);
        this.rateInput.removeTextChangedListener(this);
        this.termInput.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Cached in fields so that calculate and onDestroyView can reach the inputs without going
        // through the binding.
        this.principalInput = (TextInputEditText) this.binding.principalInput;
        this.rateInput = (TextInputEditText) this.binding.rateInput;
        this.termInput = (TextInputEditText) this.binding.termInput;
        this.termInput.setOnEditorActionListener(new EditorActionListener(3, this));
        this.termInput.addTextChangedListener(this);
        this.principalInput.addTextChangedListener(this);
        this.rateInput.addTextChangedListener(this);

        Spinner spinner = (Spinner) this.binding.compoundingSpinner;
        // The order of these five labels fixes spinner positions 0 to 4, which calculate maps to a
        // compounding rule, so reordering them changes which formula each label gets.
        String[] strArr = {this.getString(2131820805), this.getString(2131820930), this.getString(2131820720), this.getString(2131821029), this.getString(2131820689)};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.requireContext(), 2131493048, strArr);
        arrayAdapter.setDropDownViewResource(2131493046);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new ItemSelectedListener(3, this));
    }

    public final void calculate() {
        double interest;
        Editable text = this.principalInput.getText();
        // Each field's text is read, null-checked and parsed in turn, and the first failure stops
        // calculate before the chart is touched.
        Objects.requireNonNull(text);
        double principal = Double.parseDouble(text.toString());
        Editable rateText = this.rateInput.getText();
        Objects.requireNonNull(rateText);
        double rate = Double.parseDouble(rateText.toString());
        Editable termText = this.termInput.getText();
        Objects.requireNonNull(termText);
        // The term is a whole number of months, so a value such as 6.5 fails Integer.parseInt and
        // nothing is recalculated.
        int months = Integer.parseInt(termText.toString());
        int compounding = this.compoundingIndex;
        // Compounding periods per year for the selected spinner position
        int periodsPerYear = compounding != 0 ? compounding != 1 ? compounding != 2 ? compounding != 3 ? compounding != 4 ? 0 : 1 : 1 : 2 : 4 : 12;
        // Position 4 uses simple interest, rate percent times principal, ignoring both the term
        // and the periods value; for example 1000 at 12 gives 120 interest for any number of
        // months. Positions 0 to 3 give 12, 4, 2 and 1 periods, and any other position gives 0.
        if (compounding == 4) {
            interest = (rate / 100.0d) * principal;
        } else {
            double periods = periodsPerYear;
            // The term is converted to years before compounding: 1000 at 12 percent for 12 months
            // with 12 periods gives 1000 × 1.01^12 − 1000, about 126.83 interest and a total of
            // 1126.83.
            interest = (Math.pow((rate / 100.0d) / periods + 1.0d, (months / 12.0d) * periods) * principal) - principal;
        }
        double total = principal + interest;
        // The chart entries take floats, so both doubles are converted through their string form
        // into floats.
        float interestValue = Float.parseFloat(String.valueOf(interest));
        float principalValue = Float.parseFloat(String.valueOf(principal));
        // The entries are ordered interest first and principal second, and the colour list below
        // is built in the same order.
        ArrayList entries = new ArrayList();
        PieEntry interestEntry = new PieEntry(interestValue, this.getString(2131821007));
        PieEntry principalEntry = new PieEntry(principalValue, this.getString(2131820921));
        entries.add(interestEntry);
        entries.add(principalEntry);
        PieDataSet dataSet = new PieDataSet(entries);
        ArrayList colors = new ArrayList();
        colors.add(Integer.valueOf(Color.parseColor("#FFFFFF")));
        colors.add(Integer.valueOf(Color.parseColor("#80FFFFFF")));
        dataSet.a = colors;
        ChartData pieData = new PieData(dataSet);
        pieData.c();
        pieData.b(new FloatValueFormatter(0));
        PieChart pieChart = (PieChart) this.binding.chart;
        // With percent values enabled, the slices show each part's share of principal plus
        // interest instead of the raw amounts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().a = false;
        pieChart.setExtraLeftOffset(5.0f);
        pieChart.setExtraTopOffset(10.0f);
        pieChart.setExtraRightOffset(5.0f);
        pieChart.setExtraBottomOffset(5.0f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.YELLOW);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58.0f);
        pieChart.setTransparentCircleRadius(0.0f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(Color.BLACK);
        pieChart.setRotationAngle(0.0f);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.a();
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelTextSize(12.0f);
        // The chart is made visible only here, so it appears once a calculation has got this far.
        pieChart.setVisibility(View.VISIBLE);
        pieChart.setData(pieData);
        pieChart.setDrawCenterText(true);
        // The centre label shows principal plus interest, formatted by NumberUtils.format from its
        // string form.
        pieChart.setCenterText(this.getString(2131820960) + " " + NumberUtils.format(String.valueOf(total)));
        pieChart.setCenterTextSize(22.0f);
        pieChart.getDescription().a = false;
        pieChart.getLegend().a = true;
        // invalidate redraws the chart with the new data and settings.
        pieChart.invalidate();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // Any exception from calculate, such as a parse failure while a field is empty or half
            // typed, is swallowed, so typing never crashes and the last chart stays on screen.
            this.calculate();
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
