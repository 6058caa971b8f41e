/*
 * Runs a small calculator in an overlay window that a service draws over other apps. onCreate
 * sizes the window from the display, inflates the layout, wires each calculator key found in it to
 * onClick and adds the view through the WindowManager. Each key press edits the expression text
 * through backspace, appendParenthesis, negate or appendButtonValue. onClick then re-reads the
 * text and calls evaluate for a live preview, while the result key evaluates with reset so the
 * answer replaces the expression. The open and close parenthesis counters are shared state that
 * the editing methods adjust and that evaluate uses to close unbalanced groups.
 */
package com.quick.simple.calculator.features;

import util.NumberUtils;

import floating.ButtonClickListener;
import floating.ResizeClickListener;
import floating.WindowTouchListener;

import expression.ExpressionEvaluator;

import touch.ButtonTouchListener;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.icu.math.BigDecimal;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.quick.simple.calculator.R;

import app.ui.listeners.DispatchTextWatcher;

import v4.ViewFinder;

public class FloatingWindow extends Service implements View.OnClickListener {

    public WindowManager windowManager;
    public ViewGroup rootView;
    public WindowManager.LayoutParams layoutParams;
    public TextView expressionText;
    public TextView resultText;
    public ColorStateList defaultResultColors;
    /**
     * The counts of '(' and ')' typed so far. evaluate appends the difference as closing
     * parentheses, and clear or a reset result sets both back to zero.
     */
    public int openParenCount = 0;
    public int closeParenCount = 0;
    public boolean enabled = true;
    public float scale = 1.00f;
    /**
     * Static, so it is shared by all instances; onCreate overwrites it according to the API level
     * before building the layout params.
     */
    public static int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    // Ids of all calculator keys, including clear, result, backspace and parentheses
    public static final int[] calculatorDigitButtonIdList = {
            2131296528, 2131296760, 2131296948, 2131296337, 2131296900,
            2131296555, 2131296775, 2131296389, 2131296603, 2131296593,
            2131296910, 2131296658, 2131296510, 2131297003, 2131297032,
            2131296793, 2131296529, 2131297076, 2131296564, 2131296261
    };

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // Window size from the display
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();

        int width;
        int height;

        // In landscape the height is 45% of the screen height and the width is 10/16 of that. For
        // example, a screen 1080 pixels high gives a height of 486 and a width of 4860/16 = 303 by
        // integer division.
        if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
            // Landscape
            height = (int) (displayMetrics.heightPixels * 0.45f);
            width = height * 10 / 16;
        } else {
            // Portrait
            width = (int) (displayMetrics.widthPixels * 0.38f);
            height = (int) (displayMetrics.heightPixels * 0.32f);
        }

        // Window manager
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE keeps key focus with the app underneath, while the overlay still
        // receives touches.
        int layoutParamsFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Inflate the layout
        rootView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_floating_window, null);

        // ImageViews and TextViews
        ImageView close = rootView.findViewById(R.id.close);
        ImageView minimize = rootView.findViewById(R.id.minimize);
        ImageView resize = rootView.findViewById(R.id.resize);
        ImageView extraButton = rootView.findViewById(2131297024);
        expressionText = rootView.findViewById(R.id.expressionText);
        resultText = rootView.findViewById(R.id.resultText);
        // The colours are captured right after inflation, before anything changes the result text.
        defaultResultColors = resultText.getTextColors();
        resultText.addTextChangedListener(new DispatchTextWatcher(2, this));

        // Calculator buttons
        int i;
        // Ids not present in this layout return null and are skipped.
        for (i = 0; i < calculatorDigitButtonIdList.length; i++) {
            View buttonView = rootView.findViewById(calculatorDigitButtonIdList[i]);
            if (buttonView != null) {
                buttonView.setOnClickListener(this);
                buttonView.setOnTouchListener(new ButtonTouchListener(buttonView));
            }
        }

        // Window type depends on the API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        this.layoutParams = new WindowManager.LayoutParams(width, height, windowType, layoutParamsFlags, PixelFormat.TRANSLUCENT);
        // With CENTER gravity, x and y are offsets from the screen centre, so 0,0 opens the window
        // in the middle.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = 0;
        layoutParams.y = 0;

        // Add the window and attach listeners
        windowManager.addView(rootView, layoutParams);
        close.setOnClickListener(new ButtonClickListener(this, 0));
        minimize.setOnClickListener(new ButtonClickListener(this, 1));
        resize.setOnClickListener(new ResizeClickListener(this, width, height));
        extraButton.setOnClickListener(new ButtonClickListener(this, 2));
        rootView.setOnTouchListener(new WindowTouchListener(this));

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        stopSelf();
        // This takes the overlay off the screen; without it the view would stay attached after the
        // service ends.
        windowManager.removeView(rootView);

    }

    @Override
    public final void onClick(View view) {

        // The text is read before the edit; each branch writes its new text to expressionText,
        // which is read again below for the preview.
        String expression = expressionText.getText().toString();
        ExpressionEvaluator evaluator = new ExpressionEvaluator(false);

        try {

            if (view.getId() == R.id.result && expression.isEmpty() == false) {
                this.evaluate(expression, evaluator, true);
            } else if (view.getId() == R.id.clear) {
                expressionText.setText("");
                resultText.setText("");
                openParenCount = 0;
                closeParenCount = 0;
            } else if (view.getId() == R.id.backspace) {
                backspace(expression);
            } else if (view.getId() == R.id.openParenthesis) {
                appendParenthesis(expression);
            } else if (view.getId() == R.id.negative) {
                negate(expression);
            } else {
                appendButtonValue(view, expression);
            }

            // After a reset by the result key, the text holds a plain number such as "5", so
            // evaluate matches its number pattern and clears the preview.
            expression = expressionText.getText().toString();
            ViewFinder.hideKeyboard(this.expressionText);
            if (expression.isEmpty() == false) {
                this.evaluate(expression, new ExpressionEvaluator(false), false);
            }

        } catch (Exception e) {
            resultText.setText("");
        }

    }

    // With reset the result replaces the expression, otherwise it is shown as a preview
    public final void evaluate(String expression, ExpressionEvaluator evaluator, boolean reset) {

        // A lone number like "-12.5" has nothing to compute, so the preview is blanked. On the
        // result key this also leaves the expression unchanged.
        if (expression.isEmpty() || expression.matches("-?\\d+(\\.\\d+)?")) {
            resultText.setText("");
            return;
        }

        // Only one of the two fixes applies: a trailing operator gets a right operand ("7+" is
        // computed as "7+0"), else a leading operator or '%' gets a left operand of 0. Only the
        // local copy changes, not the displayed text.
        char lastCharacter = expression.charAt(expression.length() - 1);
        if (NumberUtils.isOperator(String.valueOf(lastCharacter))) {
            expression += "0";
        } else if (NumberUtils.isOperator(String.valueOf(expression.charAt(0))) || expression.charAt(0) == '%') {
            expression = "0" + expression;
        }

        // Unclosed groups are closed for computing only: "2×(3+(4" with counts 2 and 0 is computed
        // as "2×(3+(4))".
        if (openParenCount != closeParenCount) {
            int missingClosing = Math.abs(openParenCount - closeParenCount);
            StringBuilder sb = new StringBuilder(expression);
            for (int i = 0; i < missingClosing; i++) {
                sb.append(")");
            }
            expression = sb.toString();
        }

        try {
            BigDecimal value = evaluator.compute(expression);
            if (value == null) {
                resultText.setText(getString(R.string.error_message));
                return;
            }

            // The value is rounded half-up to 10 decimal places and printed without exponent
            // notation; 1÷3 gives "0.3333333333" before the zero trimming.
            String result = value.setScale(10, BigDecimal.ROUND_HALF_UP).toBigDecimal().toPlainString();
            result = NumberUtils.stripTrailingZeros(result);

            // With reset the plain result becomes the new expression, and the counters restart
            // because that text holds no parentheses. Group separators are added only to the
            // preview, never written into the expression.
            if (reset) {
                expressionText.setText(result);
                resultText.setText("");
                openParenCount = 0;
                closeParenCount = 0;
            } else {
                result = NumberUtils.addGroupSeparators(result);
                resultText.setText(result);
            }
        } catch (Exception e) {
            if (reset == true) {
                resultText.setText(getString(R.string.syntax_error_message));
            }
        }

    }

    // Closes an open parenthesis after a number, otherwise opens a new one
    public final void appendParenthesis(String expression) {

        if (expression.isEmpty() == false) {
            char lastCharacter = expression.charAt(expression.length() - 1);
            // A group is closed only while one is open and the last character can end an operand
            // (digit, '%' or ')'): "(2" becomes "(2)".
            if (openParenCount > closeParenCount && NumberUtils.isDigit(String.valueOf(lastCharacter))) {
                expressionText.setText(expression + ")");
                closeParenCount++;
                return;
            }
            if (openParenCount > closeParenCount && lastCharacter == '%' || openParenCount > closeParenCount && lastCharacter == ')') {
                expressionText.setText(expression + ")");
                closeParenCount++;
                return;
            }
            // Otherwise a new group opens, with an implied multiplication after a number or ')':
            // "2" becomes "2×(".
            if (lastCharacter == ')' || NumberUtils.isDigit(String.valueOf(lastCharacter))) {
                expressionText.setText(expression + "×(");
            } else {
                expressionText.setText(expression + "(");
            }
        } else {
            expressionText.setText(expression + "(");
        }
        openParenCount++;

    }

    // Removes whole function names like "sin(" at once
    public final void backspace(String expression) {

        if (expression.isEmpty() == false) {

            // The five-letter inverse names are checked first because they also end with "sin(",
            // "cos(" and so on; checking the shorter names first would leave a stray "a". Each
            // function name includes its '(', so removing it lowers openParenCount.
            if (!expression.endsWith("asin(") && !expression.endsWith("acos(") && !expression.endsWith("atan(") && !expression.endsWith("acot(")) {
                if (!expression.endsWith("sin(") && !expression.endsWith("cos(") && !expression.endsWith("exp(") && !expression.endsWith("tan(") && !expression.endsWith("cot(") && !expression.endsWith("log(")) {
                    if (expression.endsWith("ln(")) {
                        expression = expression.substring(0, expression.length() - 3);
                        openParenCount--;
                    } else {
                        // A single deleted parenthesis moves its counter back by one, so the
                        // counts stay equal to the parentheses left in the text.
                        char lastCharacter = expression.charAt(expression.length() - 1);
                        if (lastCharacter == ')') {
                            closeParenCount--;
                        }
                        if (lastCharacter == '(') {
                            openParenCount--;
                        }
                        expression = expression.substring(0, expression.length() - 1);
                    }
                } else {
                    expression = expression.substring(0, expression.length() - 4);
                    openParenCount--;
                }
            } else {
                expression = expression.substring(0, expression.length() - 5);
                openParenCount--;
            }

            expressionText.setText(expression);

        }

        // This also runs when the expression was already empty, clearing any leftover preview.
        if (expression.isEmpty()) {
            resultText.setText("");
        }

    }

    // Toggles a "(-" prefix in front of the last number
    public final void negate(String expression) {

        if (expression.isEmpty() == false) {
            String negativeGroup = "(-";
            char lastCharacter = expression.charAt(expression.length() - 1);
            // The loop scans back over digits and dots to find where the last number starts.
            // "3+45" becomes "3+(-45", "45" becomes "(-45", and a number right after ')' gets
            // "×(-".
            if (NumberUtils.isDigit(String.valueOf(lastCharacter))) {
                StringBuilder sb = new StringBuilder();
                sb.insert(0, lastCharacter);
                if (expression.length() > 1) {
                    int i = expression.length() - 2;
                    while (i >= 0) {
                        char character = expression.charAt(i);
                        if (NumberUtils.isDigit(String.valueOf(character)) || character == '.') {
                            sb.insert(0, character);
                        } else if (character != '-' || i < 1 || !negativeGroup.equals(expression.substring(i - 1, i + 1))) {
                            if (character != ')') {
                                negativeGroup = "(-";
                            } else {
                                negativeGroup = "×(-";
                            }
                            expressionText.setText(expression.substring(0, i + 1) + negativeGroup + sb);
                            openParenCount++;
                            return;
                        } else {
                            expressionText.setText(expression.substring(0, i - 1) + sb);
                            openParenCount--;
                            return;
                        }
                        i--;
                    }
                }
                expressionText.setText(negativeGroup + sb);
                openParenCount++;
            } else {
                // When the text ends in "(-", those two characters are removed; otherwise "(-" is
                // appended, or "×(-" after ')' or '!': "5!" becomes "5!×(-".
                if (lastCharacter == '-' && expression.length() > 1 && expression.charAt(expression.length() - 2) == '(') {
                    expressionText.setText(expression.substring(0, expression.length() - 2));
                    openParenCount--;
                    return;
                } else {
                    if (lastCharacter != ')') {
                        if (lastCharacter == '!') {
                            negativeGroup = "×(-";
                        } else {
                            negativeGroup = "(-";
                        }
                    } else {
                        negativeGroup = "×(-";
                    }
                    expressionText.setText(expression + negativeGroup);
                }
                openParenCount++;
            }
        } else {
            expressionText.setText("(-");
            openParenCount++;
        }

    }

    public final void appendButtonValue(View view, String expression) {

        // Every key that reaches this method is cast to MaterialButton, and its label is what gets
        // appended.
        String buttonText = ((MaterialButton) view).getText().toString();
        if (expression.isEmpty() == false) {
            char lastCharacter = expression.charAt(expression.length() - 1);
            if (NumberUtils.isDigit(buttonText)) {
                // A digit after ')', 'e' or 'π' gets an implied multiplication: "π" followed by 2
                // becomes "π×2".
                if (")".equals(String.valueOf(lastCharacter)) || "e".equals(String.valueOf(lastCharacter)) || "π".equals(String.valueOf(lastCharacter))) {
                    expressionText.setText(expression + "×" + buttonText);
                    return;
                }
            }
            // A new operator replaces the previous one
            if (NumberUtils.isOperator(String.valueOf(lastCharacter)) && NumberUtils.isOperator(buttonText)) {
                expressionText.setText(expression.substring(0, expression.length() - 1) + buttonText);
                return;
            }
            // A constant typed after a digit also gets '×': "2" followed by π becomes "2×π".
            if (NumberUtils.isDigit(String.valueOf(lastCharacter)) && ("e".equals(buttonText) || "π".equals(buttonText))) {
                expressionText.setText(expression + "×" + buttonText);
                return;
            }
            expressionText.setText(expression + buttonText);
            return;
        }
        expressionText.setText(expression + buttonText);
    }

}
