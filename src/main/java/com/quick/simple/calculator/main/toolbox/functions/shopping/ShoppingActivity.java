/*
 * Both input fields share this activity as their text watcher, so an edit to either one runs
 * calculate, which reads both fields and writes both result texts. onCreate also loads a banner
 * through AdEventListener kind 3. It registers BackPressCallback kind 3 with the UserPreferences
 * file, from which clickRate is read once.
 */
package com.quick.simple.calculator.main.toolbox.functions.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quick.simple.calculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.base.BaseActivity;
import app.ui.AdEventListener;
import app.ui2.BackPressCallback;

/**
 * Shopping price calculator: a price and a discount percent give the price to pay and the saving,
 * recalculated after every edit.
 */
public class ShoppingActivity extends BaseActivity implements TextWatcher {
    public FrameLayout adContainer;
    public RatingBar ratingBar;
    public int clickRate;
    public EditText priceInput;
    public EditText discountInput;
    public TextView finalPriceText;
    public TextView savingText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        priceInput = findViewById(R.id.priceInput);
        discountInput = findViewById(R.id.discountInput);
        finalPriceText = findViewById(R.id.finalPriceText);
        savingText = findViewById(R.id.savingText);
        priceInput.addTextChangedListener(this);
        discountInput.addTextChangedListener(this);

        adContainer = findViewById(R.id.adContainer);
        loadBanner(adContainer, new AdEventListener(this, 3));

        SharedPreferences sp = getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
        clickRate = sp.getInt("clickrate", 0);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, sp, 3));
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_shopping);
    }

    /** Empty or unreadable input clears both results. Amounts are rounded to cents. */
    public final void calculate() {
        BigDecimal price;
        BigDecimal discount;
        try {
            price = new BigDecimal(priceInput.getText().toString());
            // Both fields must parse, so a blank discount clears the results even when a price is
            // typed.
            discount = new BigDecimal(discountInput.getText().toString());
        } catch (NumberFormatException e) {
            finalPriceText.setText("");
            savingText.setText("");
            return;
        }
        // The percent becomes an amount and is rounded once to cents: 19.99 at 15 gives 2.9985,
        // which rounds to 3.00. Dividing by 100 always ends, so the divide without a scale cannot
        // throw.
        BigDecimal saving = price.multiply(discount).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        // Subtracting the rounded saving keeps price equal to toPay plus saving exactly: 19.99 −
        // 3.00 = 16.99.
        BigDecimal toPay = price.subtract(saving);
        // stripTrailingZeros turns 16.50 into 16.5. toPlainString is needed because stripping
        // 100.00 gives 1E+2, which prints plainly as 100.
        finalPriceText.setText(getString(R.string.shopping_final_price, toPay.stripTrailingZeros().toPlainString()));
        savingText.setText(getString(R.string.shopping_saving, saving.stripTrailingZeros().toPlainString()));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Either field's edit recomputes both results.
        calculate();
    }
}
