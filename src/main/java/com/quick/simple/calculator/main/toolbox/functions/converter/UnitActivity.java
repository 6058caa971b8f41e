/*
 * Converts through a base unit: the amount times the source unit's factor gives metres, and
 * dividing by the target unit's factor gives the target unit. The amount field and both unit
 * labels share this activity as their text watcher, so any edit or unit pick triggers convert.
 * Tapping a label opens a PickerDialog whose UnitSelectionListener handles the pick. onCreate also
 * loads a banner and registers a back callback that gets this activity and the UserPreferences
 * file, from which clickCount is read once.
 */
package com.quick.simple.calculator.main.toolbox.functions.converter;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.math.BigDecimal;
import android.icu.math.MathContext;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quick.simple.calculator.R;

import java.util.Arrays;

import app.base.BaseActivity;
import app.ui.listeners.PickerDialog;
import app.ui2.BackPressCallback;
import app.ui2.BannerAdListener;
import app.ui2.UnitSelectionListener;
import app.ui2.UnitValue;

/**
 * Length converter: the amount in fromUnit is shown in toUnit. Units and their factors (metres per
 * unit) come from the unit_names and unit_factors arrays.
 */
public class UnitActivity extends BaseActivity implements TextWatcher {
    public String fromUnit;
    public String toUnit;
    public TextView fromUnitView;
    public TextView toUnitView;
    public EditText amountInput;
    public TextView resultView;
    /**
     * The saved clickrate value, read once in onCreate.
     */
    public int clickCount;
    public RatingBar ratingBar;
    public Bundle eventBundle = new Bundle();
    public FirebaseAnalytics analytics;
    public AdView adView;
    /**
     * units and factors are parallel: factors[i] belongs to units[i], and is kept as a string so
     * that BigDecimal parses it exactly.
     */
    public String[] units;
    public String[] factors;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        units = getResources().getStringArray(R.array.unit_names);
        factors = getResources().getStringArray(R.array.unit_factors);

        amountInput = findViewById(R.id.amountInput);
        fromUnitView = findViewById(R.id.fromUnitView);
        toUnitView = findViewById(R.id.toUnitView);
        resultView = findViewById(R.id.resultView);
        // The first two units form the starting pair, so unit_names needs at least two entries.
        fromUnit = units[0];
        toUnit = units[1];
        fromUnitView.setText(fromUnit);
        toUnitView.setText(toUnit);
        // true opens the picker for the source field and false for the target field.
        fromUnitView.setOnClickListener(v -> showUnitPicker(true));
        toUnitView.setOnClickListener(v -> showUnitPicker(false));
        // A picked unit changes the field's text, so the result follows a new unit as well as a
        // new amount.
        amountInput.addTextChangedListener(this);
        fromUnitView.addTextChangedListener(this);
        toUnitView.addTextChangedListener(this);

        FrameLayout adContainer = findViewById(R.id.adContainer);
        adView = loadBanner(adContainer, new BannerAdListener(this, 0));

        // The same file and key as the other tool screens, so the count is shared among them.
        SharedPreferences sp = getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
        clickCount = sp.getInt("clickrate", 0);
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, sp, 0));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_unit);
    }

    private void showUnitPicker(boolean isStartField) {
        // A fresh dialog on every tap; the listener gets the field flag, the unit list and the
        // dialog itself.
        PickerDialog dialog = new PickerDialog(this, units);
        dialog.listView.setOnItemClickListener(new UnitSelectionListener(this, isStartField, units, dialog));
        dialog.show();
    }

    /** Shows the amount in toUnit; an empty or unreadable amount clears the result. */
    public final void convert() {
        BigDecimal amount;
        try {
            // An empty or partly typed field makes this constructor throw NumberFormatException,
            // which sends control to the catch.
            amount = new BigDecimal(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            resultView.setText("");
            return;
        }
        // fromUnit and toUnit must match names in units exactly; otherwise indexOf returns -1 and
        // the array read fails.
        BigDecimal from = new BigDecimal(factors[Arrays.asList(units).indexOf(fromUnit)]);
        BigDecimal to = new BigDecimal(factors[Arrays.asList(units).indexOf(toUnit)]);
        UnitValue result = new UnitValue();
        result.unit = toUnit;
        // Example: 1 at factor 1 into a unit with factor 3 gives 1 × 1 / 3 = 0.333333333333.
        // MathContext(12, PLAIN) rounds a non-ending quotient to 12 significant digits instead of
        // throwing, and PLAIN keeps exponent notation out of toString.
        result.amount = amount.multiply(from).divide(to, new MathContext(12, MathContext.PLAIN));
        resultView.setText(result.amount.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Fires for all three watched views, so this one call covers every change.
        convert();
    }
}
