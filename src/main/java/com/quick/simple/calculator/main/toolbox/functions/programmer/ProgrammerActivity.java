/*
 * Runs a programmer calculator screen: key buttons edit a text display, and formatInBase converts
 * a number string from one base to another. onClick appends 0-9, A-F or a point, deletes the last
 * character, or clears the display, and every change to the display text reaches the
 * DispatchTextWatcher attached in onCreate. The toolbar spinner offers decimal, binary, octal and
 * hex and reports each selection to SpinnerSelectionListener. formatInBase reads two shared
 * fields: radix, the base of its input, and scale, the cap on fractional digits, which onCreate
 * loads from preferences.
 */
package com.quick.simple.calculator.main.toolbox.functions.programmer;

import app.base.BaseActivity;

import touch.ButtonTouchListener;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.quick.simple.calculator.R;

import handlers.ClickHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.SpinnerSelectionListener;
import app.ui.listeners.DispatchTextWatcher;

import v4.ViewFinder;

public class ProgrammerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onCreate gives every id here the stored haptic setting, this activity as click listener and
     * a ButtonTouchListener; a key left out of this array gets none of them.
     */
    public static final int[] buttonIds = {
            R.id.b0,
            R.id.b1,
            R.id.b2,
            R.id.b3,
            R.id.b4,
            R.id.b5,
            R.id.b6,
            R.id.b7,
            R.id.b8,
            R.id.b9,
            R.id.bDel,
            R.id.bCl,
            R.id.bdot,
            R.id.bA,
            R.id.bB,
            R.id.bC,
            R.id.bD,
            R.id.bE,
            R.id.bF,
    };

    /**
     * This is the base of the input that formatInBase converts, and it starts at 16.
     */
    public int radix = 16;

    public Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, buttonA, buttonB, buttonC, buttonD, buttonE, buttonF;

    public TextView binaryLabel, octalLabel, hexLabel, display, baseLabel;

    public int scale = 5; // Default scale, to be updated with user preference

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Each branch sets new display text, which fires the text watcher registered in onCreate.
        if (view.getId() == R.id.bdot) {
            String decimalValues = display.getText() + ".";
            display.setText(decimalValues);
        } else if (view.getId() == R.id.bDel) {
            // Delete does nothing on an empty display; without this check, substring(0, -1) would
            // throw StringIndexOutOfBoundsException.
            if (TextUtils.isEmpty(display.getText().toString())) {
            } else {
                String displayText = display.getText().toString();
                String newText = displayText.substring(0, displayText.length() - 1);
                display.setText(newText);
            }
        } else if (view.getId() == R.id.b0) {
            String buttonValues = display.getText() + "0";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b1) {
            String buttonValues = display.getText() + "1";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b2) {
            String buttonValues = display.getText() + "2";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b3) {
            String buttonValues = display.getText() + "3";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b4) {
            String buttonValues = display.getText() + "4";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b5) {
            String buttonValues = display.getText() + "5";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b6) {
            String buttonValues = display.getText() + "6";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b7) {
            String buttonValues = display.getText() + "7";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b8) {
            String buttonValues = display.getText() + "8";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.b9) {
            String buttonValues = display.getText() + "9";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bA) {
            String buttonValues = display.getText() + "A";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bB) {
            String buttonValues = display.getText() + "B";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bC) {
            String buttonValues = display.getText() + "C";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bD) {
            String buttonValues = display.getText() + "D";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bE) {
            String buttonValues = display.getText() + "E";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bF) {
            String buttonValues = display.getText() + "F";
            display.setText(buttonValues);
        } else if (view.getId() == R.id.bCl) {
            display.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.windo));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));

        LottieAnimationView animationView = findViewById(R.id.animationView);
        animationView.setOnClickListener(new ClickHandler(11, ProgrammerActivity.this));

        Spinner spinner = findViewById(R.id.toolbarSpinner);
        Drawable spinnerBackground = spinner.getBackground();
        // SRC_ATOP tints the drawn pixels of the spinner background with the given color and keeps
        // its shape.
        spinnerBackground.setColorFilter(getResources().getColor(R.color.mlmgB), PorterDuff.Mode.SRC_ATOP);
        String[] options = {
                getString(R.string.dec),
                getString(R.string.bin),
                getString(R.string.oct),
                getString(R.string.hex),
        };
        // The options are copied into an ArrayList so the adapter's list can grow or shrink; the
        // fixed-size list from Arrays.asList would throw on add or remove.
        List<String> optionsList = new ArrayList<>(Arrays.asList(options));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_view, optionsList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_text_view);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(4, ProgrammerActivity.this));

        display = (TextView) findViewById(R.id.tv1);
        baseLabel = (TextView) findViewById(R.id.baseid);
        binaryLabel = (TextView) findViewById(R.id.binary);
        octalLabel = (TextView) findViewById(R.id.octal);
        hexLabel = (TextView) findViewById(R.id.hex);
        button1 = findViewById(R.id.b1);
        button2 = findViewById(R.id.b2);
        button3 = findViewById(R.id.b3);
        button4 = findViewById(R.id.b4);
        button5 = findViewById(R.id.b5);
        button6 = findViewById(R.id.b6);
        button7 = findViewById(R.id.b7);
        button8 = findViewById(R.id.b8);
        button9 = findViewById(R.id.b9);
        button0 = findViewById(R.id.b0);
        buttonA = findViewById(R.id.bA);
        buttonB = findViewById(R.id.bB);
        buttonC = findViewById(R.id.bC);
        buttonD = findViewById(R.id.bD);
        buttonE = findViewById(R.id.bE);
        buttonF = findViewById(R.id.bF);

        baseLabel.setOnClickListener(this);
        binaryLabel.setOnClickListener(this);
        octalLabel.setOnClickListener(this);
        hexLabel.setOnClickListener(this);

        for(int buttonId : buttonIds) {
                // preferences comes from BaseActivity; haptic feedback stays off unless "vib" was
                // stored as true.
                findViewById(buttonId).setHapticFeedbackEnabled(preferences.getBoolean("vib", false));
                findViewById(buttonId).setOnClickListener(this);
                ButtonTouchListener touchFeedbackListener = new ButtonTouchListener(findViewById(buttonId));
                findViewById(buttonId).setOnTouchListener(touchFeedbackListener);
        }

        display.addTextChangedListener(new DispatchTextWatcher(8, ProgrammerActivity.this));

        // scale is read only once, here: a scale saved later takes effect only when the activity
        // is created again, and 5 is used when none was saved.
        scale = preferences.getInt("scale", 5);
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_programmer);
    }

    /**
     * Converts number from radix to base. The integer part goes to ViewFinder.convertRadix, and
     * this method converts the fraction itself in two steps: first to a decimal fraction when
     * radix is not 10, then digit by digit into base when base is not 10. When base equals radix,
     * the fractional digits are kept as typed.
     */
    public final String formatInBase(String number, int base) {
        String[] splitNumber = number.split("\\.");
        int before = radix;
        // split drops trailing empty pieces, so "12." gives one piece and takes the else branch,
        // which returns the converted "12" with no point. Only the first two pieces of a split are
        // used.
        if (number.contains(".") && splitNumber.length != 1) {
            // convertRadix receives the target base, the source radix and the integer digits, in
            // that order.
            StringBuilder mmmmmmm  = new StringBuilder(ViewFinder.convertRadix(base, before, splitNumber[0]) + ".");
            String after = splitNumber[1];
            // k is one less than scale, so the expansion loop below stops once it holds scale
            // digits.
            int k = scale - 1;
            if(base != before) {
                // Turn the fractional digits into a decimal fraction first
                if(before != 10) {
                    // Each digit adds its value times radix to the power -(i+1): binary "101"
                    // gives 0.5 + 0 + 0.125 = 0.625, and hex "8" gives 8/16 = 0.5. A digit's value
                    // is its position in "0123456789ABCDEF".
                    char[] chars = after.toCharArray();
                    BigDecimal dec = new BigDecimal("0");
                    for (int i = 0; i < after.length(); i++) {
                        dec = dec.add(new BigDecimal(("0123456789ABCDEF".indexOf(chars[i]) * Math.pow(before, -i - 1))));
                    }
                    try {
                        // A zero sum prints as "0" with no point, so index 1 throws and the
                        // fraction becomes "0". toPlainString keeps a tiny sum free of exponent
                        // notation.
                        after = dec.toPlainString().split("\\.")[1];
                    } catch (Exception ignore) {
                        after = "0";
                    }
                }
                // Expand the decimal fraction digit by digit in the target base, up to the scale
                if(base != 10) {
                    // Multiplying by base moves the next digit into the integer part; that digit
                    // is appended and the remaining fraction carries on. Decimal 0.625 into
                    // binary: 1.250 gives 1, 0.500 gives 0, and 1.000 gives 1 and leaves zero, so
                    // the loop ends with "101". Since fraction stays below 1, intValue stays below
                    // base, which keeps it inside the 16-character table for any base up to 16.
                    StringBuilder fsd = new StringBuilder();
                    char[] characters = "0123456789ABCDEF".toCharArray();
                    BigDecimal fraction = new BigDecimal("0." + after);
                    while (fraction.compareTo(new BigDecimal("0")) != 0) {
                        fraction = fraction.multiply(new BigDecimal(base));
                        fsd.append(characters[fraction.intValue()]);
                        // fraction always has a scale of at least 1, so the product keeps a decimal
                        // point even when whole, e.g. "1.0". toPlainString keeps it free of
                        // exponent notation.
                        fraction = new BigDecimal("0." + fraction.toPlainString().split("\\.")[1]);
                        // Digits past the cap are cut off, not rounded: with scale 5, decimal 0.1
                        // into binary stops at "00011".
                        if(fsd.length() > k) {
                            break;
                        }
                    }
                    // A zero fraction skips the loop entirely, so "0" is used here and the result
                    // never ends in a bare point.
                    if(fsd.length() == 0) {
                        fsd = new StringBuilder("0");
                    }
                    after = fsd.toString();
                }
            }
            // When base is 10 and radix is not, the digits of the decimal sum are used in full;
            // scale caps only the expansion into other bases.
            return mmmmmmm.append(after).toString();
        } else {
            // With no usable fraction, only the integer part is converted and any point is
            // dropped.
            return ViewFinder.convertRadix(base, before, splitNumber[0]);
        }
    }
}
