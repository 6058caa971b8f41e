/*
 * Converts through US dollars: the amount divided by the source rate gives dollars, and
 * multiplying by the target rate gives the target currency. A change in either spinner calls
 * updateConversion through onItemSelected, and edits to the amount go to DispatchTextWatcher kind
 * 5. Both spinners list currency_codes in the same order as the rates.
 */
package com.quick.simple.calculator.main.toolbox.functions.currency;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quick.simple.calculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.base.BaseActivity;
import app.ui.listeners.DispatchTextWatcher;

/**
 * Currency converter over the fixed rates table in res/values/currency.xml (units per US dollar).
 */
public class CurrencyActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public EditText amountInput;
    public Spinner fromCurrency;
    public Spinner toCurrency;
    public TextView resultView;
    /**
     * Parallel to currency_codes: rates[i] belongs to the i-th spinner entry, so the two arrays
     * must keep the same order.
     */
    public String[] rates;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rates = getResources().getStringArray(R.array.currency_rates);
        amountInput = findViewById(R.id.amountInput);
        fromCurrency = findViewById(R.id.fromCurrency);
        toCurrency = findViewById(R.id.toCurrency);
        resultView = findViewById(R.id.resultView);
        String[] codes = getResources().getStringArray(R.array.currency_codes);
        fromCurrency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codes));
        toCurrency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codes));
        // The two spinners start on different currencies, so the code list needs at least two
        // entries.
        toCurrency.setSelection(1);
        // Both spinners share this activity as listener, so either choice recomputes.
        fromCurrency.setOnItemSelectedListener(this);
        toCurrency.setOnItemSelectedListener(this);
        amountInput.addTextChangedListener(new DispatchTextWatcher(5, this));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_currency);
    }

    /** Shows the amount in the target currency to cents; a blank or unreadable amount clears it. */
    public final void updateConversion() {
        BigDecimal amount;
        try {
            // java.math.BigDecimal rejects empty text, spaces and a lone point with
            // NumberFormatException.
            amount = new BigDecimal(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            resultView.setText("");
            return;
        }
        BigDecimal from = new BigDecimal(rates[fromCurrency.getSelectedItemPosition()]);
        BigDecimal to = new BigDecimal(rates[toCurrency.getSelectedItemPosition()]);
        // Multiplying before dividing keeps full precision until the single rounding to two
        // places. Example: 10 with source rate 1 and target rate 0.9 gives 10 × 0.9 / 1 = 9.00.
        // Because a scale and rounding mode are given, a non-ending quotient does not throw.
        resultView.setText(amount.multiply(to).divide(from, 2, RoundingMode.HALF_UP).toPlainString());
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateConversion();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
