/*
 * A Robolectric test of the currency converter, whose rates come from a resource array indexed
 * like the currency code array. It checks the default pair, conversion in both directions, and
 * that an empty amount clears the result.
 */
package com.quick.simple.calculator.main.toolbox.functions.currency;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CurrencyActivityTest {
    @Test
    public void convertsWithTheRatesTableAndBackAndClearsOnBlank() {
        CurrencyActivity activity = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        EditText amount = activity.findViewById(R.id.amountInput);
        Spinner from = activity.findViewById(R.id.fromCurrency);
        Spinner to = activity.findViewById(R.id.toCurrency);
        TextView result = activity.findViewById(R.id.resultView);
        String[] codes = activity.getResources().getStringArray(R.array.currency_codes);
        String[] rates = activity.getResources().getStringArray(R.array.currency_rates);
        assertEquals("USD", codes[from.getSelectedItemPosition()]);
        assertEquals("EUR", codes[to.getSelectedItemPosition()]);
        assertEquals("0.92", rates[1]);

        // 100 at the EUR rate of 0.92 gives 92.00, shown with two decimals.
        amount.setText("100");
        assertEquals("92.00", result.getText().toString());

        // swapping the currencies converts back; the selection alone updates the result
        from.setSelection(1);
        to.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("108.70", result.getText().toString());
        amount.setText("92");
        assertEquals("100.00", result.getText().toString());

        amount.setText("");
        assertEquals("", result.getText().toString());
    }
}
