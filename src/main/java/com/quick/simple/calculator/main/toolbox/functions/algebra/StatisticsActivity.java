/*
 * Computes summary statistics for the numbers typed into a RecyclerView of StatisticsItem rows and
 * shows each result in its own TextView. computeStatistics filters the raw list with
 * NumericFilter(1), parses the remaining entries into BigIntegers with BigIntegerParser(28), and
 * hands that one parsed list to each statistic in turn. Each statistic has its own try/catch, so a
 * failing one blanks only its field. A NumberFormatException during parsing stops everything and
 * leaves every field as it was.
 */
package com.quick.simple.calculator.main.toolbox.functions.algebra;

import util.NumberUtils;

import filters.NumericFilter;

import app.base.BaseActivity;

import statistics.StatisticsAdapter;
import statistics.StatisticsItem;
import statistics.ValueToDouble;
import statistics.ProductOperator;
import statistics.BigIntegerReducer;
import statistics.StatisticsTouchCallback;

import touch.ButtonTouchListener;

import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import listeners.ScreenButtonListener;
import com.quick.simple.calculator.R;

import parsing.BigIntegerParser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.listeners.DispatchTextWatcher;

import activitybase.NavigationClickListener;

public class StatisticsActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public StatisticsAdapter adapter;
    public TextView geometricMeanValue;
    public TextView gcdValue;
    public TextView harmonicMeanValue;
    public TextView lcmValue;
    public TextView meanValue;
    public TextView rmsValue;
    public TextView stdDevValue;
    public TextView sumValue;
    public TextView varianceValue;
    /**
     * Built once per activity around a callback that holds this activity, and attached to the
     * input list in onCreate.
     */
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new StatisticsTouchCallback(this));
    public final DispatchTextWatcher listener = new DispatchTextWatcher(4, this);

    /**
     * The parsing stream is lazy, so a parse error surfaces inside collect and lands in the outer
     * NumberFormatException handler before any field changes.
     */
    public static void computeStatistics(StatisticsActivity statisticsActivity, List list) {
        try {
            List values = (List) list.stream().filter(new NumericFilter(1)).map(new BigIntegerParser(28)).collect(Collectors.toList());
            try {
                // The GCD folds left across the list: 12, 18, 30 gives gcd(12,18)=6, then
                // gcd(6,30)=6, and BigInteger.gcd is never negative. An empty list throws at
                // get(0) and blanks the field.
                BigInteger bigInteger = (BigInteger) values.get(0);
                for (int i = 1; i < values.size(); i++) {
                    bigInteger = bigInteger.gcd((BigInteger) values.get(i));
                }
                statisticsActivity.gcdValue.setText(NumberUtils.format(bigInteger.toString()));
            } catch (Exception ignored) {
                statisticsActivity.gcdValue.setText("");
            }
            statisticsActivity.showLcm(values);
            statisticsActivity.showMean(values);
            statisticsActivity.showGeometricMean(values);
            // The harmonic-mean line divides the count by the sum of the values as mapped by
            // ValueToDouble(1). This is double arithmetic, so a zero sum gives Infinity or NaN
            // rather than an exception.
            double sum = values.stream().mapToDouble(new ValueToDouble(1)).sum();
            try {
                double harmonicMean = values.size() / sum;
                statisticsActivity.harmonicMeanValue.setText(NumberUtils.format(Double.toString(harmonicMean)));
            } catch (Exception ignored) {
                statisticsActivity.harmonicMeanValue.setText("");
            }
            // Root mean square: the values mapped by ValueToDouble(2) are summed, divided by the
            // count, then square-rooted. An empty list gives 0/0 = NaN.
            double sumOfSquares = values.stream().mapToDouble(new ValueToDouble(2)).sum();
            try {
                double sqrt = Math.sqrt(sumOfSquares / values.size());
                statisticsActivity.rmsValue.setText(NumberUtils.format(Double.toString(sqrt)));
            } catch (Exception ignored) {
                statisticsActivity.rmsValue.setText("");
            }
            statisticsActivity.showVariance(values);
            // showVariance both sets its field and returns the variance, so the standard deviation
            // is its square root.
            double stdDev = Math.sqrt(statisticsActivity.showVariance(values));
            statisticsActivity.stdDevValue.setText(NumberUtils.format(Double.toString(stdDev)));
            statisticsActivity.showSum(values);
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.inputStatistics);
        this.gcdValue = (TextView) findViewById(R.id.gcd_value);
        this.lcmValue = (TextView) findViewById(R.id.lcm_value);
        this.meanValue = (TextView) findViewById(R.id.mean_value);
        this.geometricMeanValue = (TextView) findViewById(R.id.geometric_mean_value);
        this.harmonicMeanValue = (TextView) findViewById(R.id.harmonic_mean_value);
        this.rmsValue = (TextView) findViewById(R.id.rms_value);
        this.varianceValue = (TextView) findViewById(R.id.variance_value);
        this.stdDevValue = (TextView) findViewById(R.id.std_dev_value);
        this.sumValue = (TextView) findViewById(R.id.sum_value);
        setSupportActionBar((Toolbar) findViewById(R.id.topbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(R.color.action_bar_color));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        ((LottieAnimationView) findViewById(R.id.backBtn)).setOnClickListener(new NavigationClickListener(7, this));
        findViewById(R.id.addButton).setOnClickListener(new ScreenButtonListener(6, this));
        ButtonTouchListener viewTouchHandler = new ButtonTouchListener(findViewById(R.id.addButton));
        findViewById(R.id.addButton).setOnTouchListener(viewTouchHandler);
        // The list starts with two empty rows.
        ArrayList items = new ArrayList();
        items.add(new StatisticsItem());
        items.add(new StatisticsItem());
        StatisticsAdapter statisticsAdapter = new StatisticsAdapter(this, items, this.listener);
        this.adapter = statisticsAdapter;
        recyclerView.setAdapter(statisticsAdapter);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Attaches the swipe helper to the list.
        // Attaches the drag/swipe helper to the list, detaching it from any previous one first.
        // Re-attaching to the same list does nothing. Otherwise all of the helper's hooks are
        // taken off the old list before they are added to the new one.
        // Pending recover animations are cancelled and their views reset. Drag state is
        // then dropped, so nothing carries over to the new list: the active child, the
        // position (reset to -1), the velocity tracker and the gesture detector.
        // Touch slop is taken from the new list's context, so it matches that display's
        // density.
        // The gesture listener and detector are rebuilt for the new list. The old listener was
        // disabled above, so it cannot act on stale state.
        this.touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override // app.base.BaseActivity
    public final void setLayout() {
        setContentView(R.layout.activity_statistics);
    }

    public final void showGeometricMean(List list) {
        if (list.isEmpty()) {
            this.geometricMeanValue.setText("");
            return;
        }
        // Multiplies the values mapped by ValueToDouble(0), starting from 1.0, then takes the n-th
        // root: a product of 16 over two values gives 16^(1/2) = 4. A negative product with a
        // fractional exponent gives NaN.
        double product = list.stream().mapToDouble(new ValueToDouble(0)).reduce(1.0d, new ProductOperator());
        try {
            double pow = Math.pow(product, 1.0d / list.size());
            this.geometricMeanValue.setText(NumberUtils.format(Double.toString(pow)));
        } catch (Exception ignored) {
            this.geometricMeanValue.setText("");
        }
    }

    public final void showLcm(List list) {
        try {
            // Folds lcm(a, b) = a*b / gcd(a, b) from left to right: 4, 6, 10 gives 24/2 = 12, then
            // 120/2 = 60. Two zeros make the gcd 0, so the divide throws and the running value
            // becomes 0. A negative input keeps its sign in the result.
            BigInteger bigInteger = (BigInteger) list.get(0);
            for (int i = 1; i < list.size(); i++) {
                BigInteger next = (BigInteger) list.get(i);
                try {
                    bigInteger = bigInteger.multiply(next).divide(bigInteger.gcd(next));
                } catch (Exception ignored) {
                    bigInteger = BigInteger.ZERO;
                }
            }
            this.lcmValue.setText(NumberUtils.format(bigInteger.toString()));
        } catch (Exception ignored) {
            this.lcmValue.setText("");
        }
    }

    public final void showMean(List list) {
        // Combines the values with BigIntegerReducer(0), starting from ZERO, then divides by the
        // count in decimal arithmetic.
        BigInteger bigInteger = (BigInteger) list.stream().reduce(BigInteger.ZERO, new BigIntegerReducer(0));
        try {
            // Scale 10, rounding half up: 1 and 2 give 1.5000000000, and
            // toPlainString keeps the trailing zeros. An empty list divides by zero, which throws
            // and blanks the field.
            BigDecimal bigDecimal = new BigDecimal(bigInteger).divide(BigDecimal.valueOf(list.size()), 10, BigDecimal.ROUND_HALF_UP);
            this.meanValue.setText(NumberUtils.format(bigDecimal.toBigDecimal().toPlainString()));
        } catch (Exception ignored) {
            this.meanValue.setText("");
        }
    }

    public final void showSum(List list) {
        if (list.isEmpty()) {
            this.sumValue.setText("");
            return;
        }
        // Combines the values with BigIntegerReducer(1), starting from ZERO, and the result stays
        // an exact BigInteger.
        BigInteger bigInteger = (BigInteger) list.stream().reduce(BigInteger.ZERO, new BigIntegerReducer(1));
        try {
            this.sumValue.setText(NumberUtils.format(bigInteger.toString()));
        } catch (Exception ignored) {
            this.sumValue.setText("");
        }
    }

    /**
     * Population variance as the mean of squares minus the square of the mean, in doubles: 1, 2, 3
     * gives 14/3 - 4 ≈ 0.667. An empty list gives 0/0 = NaN, and neither that nor overflow throws.
     */
    public final double showVariance(List list) {
        int size = list.size();
        double sum = 0.0d;
        double sumOfSquares = 0.0d;
        for (BigInteger value : (List<BigInteger>) list) {
            double doubleValue = value.doubleValue();
            sum += doubleValue;
            sumOfSquares += Math.pow(doubleValue, 2.0d);
        }
        double mean = sum / size;
        double meanOfSquares = sumOfSquares / size;
        try {
            double variance = meanOfSquares - Math.pow(mean, 2.0d);
            this.varianceValue.setText(NumberUtils.format(Double.toString(variance)));
            return variance;
        } catch (Exception ignored) {
            this.varianceValue.setText("");
            return 0.0d;
        }
    }
}
