/*
 * Each page is created through forMode, which stores the mode in the arguments so it survives
 * re-creation. onViewCreated reads the mode back, wires the inputs and hides the second fraction
 * outside mode 0. Every edit, and every operator change, calls calculate. calculate parses the
 * inputs with read, works in BigInteger so no value overflows, and formats fractions with reduced.
 */
package com.quick.simple.calculator.main.toolbox.functions.fraction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quick.simple.calculator.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * One page of the fraction screen. Mode 0 adds, subtracts, multiplies or divides two fractions,
 * mode 1 turns a fraction into a decimal, mode 2 reduces a fraction to lowest terms.
 */
public class FractionFragment extends Fragment implements TextWatcher, AdapterView.OnItemSelectedListener {
    /**
     * The order matters: calculate maps positions 0 to 2 to add, subtract and multiply, and any
     * other position divides.
     */
    public static final String[] OPERATORS = {"+", "−", "×", "÷"};
    public int mode;
    public EditText firstNumerator, firstDenominator, secondNumerator, secondDenominator;
    public Spinner operatorSpinner;
    public TextView resultText;

    /**
     * Use this instead of the constructor, because onViewCreated needs the mode argument and
     * requireArguments throws without one.
     */
    public static FractionFragment forMode(int mode) {
        FractionFragment fragment = new FractionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fraction, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mode = requireArguments().getInt("mode");
        firstNumerator = view.findViewById(R.id.firstNumerator);
        firstDenominator = view.findViewById(R.id.firstDenominator);
        secondNumerator = view.findViewById(R.id.secondNumerator);
        secondDenominator = view.findViewById(R.id.secondDenominator);
        operatorSpinner = view.findViewById(R.id.operatorSpinner);
        resultText = view.findViewById(R.id.fractionResult);
        // The operator and the second fraction matter only when two fractions are combined, so the
        // other modes neither watch nor show them.
        if (mode == 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, OPERATORS);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            operatorSpinner.setAdapter(adapter);
            operatorSpinner.setOnItemSelectedListener(this);
            secondNumerator.addTextChangedListener(this);
            secondDenominator.addTextChangedListener(this);
        } else {
            // With the second fraction hidden and not read, second stays null in calculate for
            // modes 1 and 2.
            view.findViewById(R.id.secondFraction).setVisibility(View.GONE);
        }
        firstNumerator.addTextChangedListener(this);
        firstDenominator.addTextChangedListener(this);
    }

    /** Shows the page's result; a half-typed input clears it and a zero denominator shows the error text. */
    public final void calculate() {
        BigInteger[] first, second = null;
        try {
            first = read(firstNumerator, firstDenominator);
            if (mode == 0) {
                second = read(secondNumerator, secondDenominator);
            }
        } catch (NumberFormatException e) {
            resultText.setText("");
            return;
        }
        // && binds tighter than ||, so this means first is null, or mode 0 with second null;
        // either way a zero denominator was typed.
        if (first == null || second == null && mode == 0) {
            resultText.setText(R.string.error);
            return;
        }
        if (mode == 1) {
            // Ten places, rounded half up, then trailing zeros removed: 1/3 gives 0.3333333333,
            // 1/4 gives 0.25 and 4/2 gives 2.
            resultText.setText(new BigDecimal(first[0]).divide(new BigDecimal(first[1]), 10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            return;
        }
        // Mode 2 takes the first fraction as it stands and only reduces it.
        BigInteger numerator = first[0];
        BigInteger denominator = first[1];
        if (mode == 0) {
            switch (operatorSpinner.getSelectedItemPosition()) {
                case 0:
                    // Cross-multiplies over the product of the denominators: 1/2 + 1/3 gives (3 +
                    // 2)/6 = 5/6.
                    numerator = first[0].multiply(second[1]).add(second[0].multiply(first[1]));
                    denominator = first[1].multiply(second[1]);
                    break;
                case 1:
                    // 1/2 − 1/3 gives (3 − 2)/6 = 1/6.
                    numerator = first[0].multiply(second[1]).subtract(second[0].multiply(first[1]));
                    denominator = first[1].multiply(second[1]);
                    break;
                case 2:
                    // 2/3 × 3/4 gives 6/12, later reduced to 1/2.
                    numerator = first[0].multiply(second[0]);
                    denominator = first[1].multiply(second[1]);
                    break;
                default:
                    // Divides by multiplying by the reciprocal: 1/2 ÷ 3/4 gives 4/6, shown as 2/3.
                    numerator = first[0].multiply(second[1]);
                    denominator = first[1].multiply(second[0]);
                    break;
            }
            // Only division can reach zero here, when the second numerator is 0, because read has
            // already rejected zero denominators.
            if (denominator.signum() == 0) {
                resultText.setText(R.string.error);
                return;
            }
        }
        resultText.setText(reduced(numerator, denominator));
    }

    /** Numerator and denominator as typed, or null for a zero denominator. */
    private static BigInteger[] read(EditText numerator, EditText denominator) {
        // trim allows surrounding spaces, which BigInteger itself would reject.
        BigInteger top = new BigInteger(numerator.getText().toString().trim());
        BigInteger bottom = new BigInteger(denominator.getText().toString().trim());
        // A zero denominator returns null instead of throwing, so calculate can show the error
        // text rather than a blank.
        return bottom.signum() == 0 ? null : new BigInteger[]{top, bottom};
    }

    /** Lowest terms with the sign on the numerator, e.g. 4/-6 gives "-2/3" and 6/3 gives "2". */
    public static String reduced(BigInteger numerator, BigInteger denominator) {
        // gcd is never negative, and it is zero only when both values are zero, which the
        // zero-denominator checks rule out.
        BigInteger gcd = numerator.gcd(denominator);
        if (denominator.signum() < 0) {
            // Dividing by a negative gcd moves the sign to the numerator: 3/-9 has gcd 3, which
            // becomes -3, giving -1/3.
            gcd = gcd.negate();
        }
        numerator = numerator.divide(gcd);
        denominator = denominator.divide(gcd);
        // A denominator of 1 prints as a whole number; 0/5 reduces to 0/1 and shows as 0.
        return denominator.equals(BigInteger.ONE) ? numerator.toString() : numerator + "/" + denominator;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Recomputes on every edit, since calculate handles incomplete input itself.
        calculate();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new operator recomputes with the fractions already typed.
        calculate();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
