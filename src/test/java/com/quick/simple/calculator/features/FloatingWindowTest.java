/*
 * Exercises the floating calculator service by clicking views in its rootView, with no real
 * overlay window. Keys append to expressionText, resultText shows a live evaluation, and equals
 * moves the result into the expression and clears the result line. openParenCount counts unclosed
 * parentheses and must stay in step with the text, as the backspace and negate cases check. The
 * title-bar buttons hide the keypad, scale layoutParams, or start MainActivity and stop the
 * service.
 */
package com.quick.simple.calculator.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    private static void press(FloatingWindow window, int... ids) {
        for (int id : ids) {
            // findViewById returns null for an id missing from the layout, so a wrong id fails
            // here with NullPointerException.
            window.rootView.findViewById(id).performClick();
        }
    }

    private static String expression(FloatingWindow window) {
        return window.expressionText.getText().toString();
    }

    @Test
    public void keysBuildAnExpressionAndEqualsMovesTheResult() {
        FloatingWindow window = Robolectric.buildService(FloatingWindow.class).create().get();
        press(window, R.id.result);
        // Equals on an empty expression leaves it empty.
        assertEquals("", expression(window));
        press(window, R.id.two, R.id.multiply, R.id.openParenthesis, R.id.three, R.id.plus, R.id.four);
        assertEquals("2×(3+4", expression(window));
        // The parenthesis is still open, yet the live result evaluates as if it were closed:
        // 2×(3+4) = 14.
        assertEquals("14", window.resultText.getText().toString());

        press(window, R.id.result);
        assertEquals("14", expression(window));
        // After equals the result line is empty; the next operator continues from 14, so +1 gives
        // 15.
        assertEquals("", window.resultText.getText().toString());
        // the moved result takes further input with its parentheses settled
        press(window, R.id.plus, R.id.one);
        assertEquals("15", window.resultText.getText().toString());

        // title bar: minimize hides the keypad, resize enlarges, the extra button opens the app
        window.rootView.findViewById(R.id.minimize).performClick();
        assertEquals(View.GONE, window.rootView.findViewById(R.id.calculatorBody).getVisibility());
        int width = window.layoutParams.width;
        window.rootView.findViewById(R.id.resize).performClick();
        // Resize multiplies the width by 1.5 and truncates, e.g. 400 becomes 600 and 301 becomes
        // 451.
        assertEquals((int) (width * 1.5f), window.layoutParams.width);
        window.rootView.findViewById(R.id.openApp).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Opening the app also stops the service.
        assertTrue(Shadows.shadowOf(window).isStoppedBySelf());
    }

    @Test
    public void backspaceNegateAndErrorColour() {
        FloatingWindow window = Robolectric.buildService(FloatingWindow.class).create().get();
        // a function name goes whole, with its open parenthesis
        window.expressionText.setText("2+sin(");
        // Setting the text directly bypasses the keys, so the count is set by hand to match the
        // one open parenthesis.
        window.openParenCount = 1;
        press(window, R.id.backspace);
        assertEquals("2+", expression(window));
        assertEquals(0, window.openParenCount);

        press(window, R.id.one, R.id.two, R.id.negative);
        // Negate wraps the last number as "(-12" and raises the count, so 2+(-12) = -10; pressing
        // it again removes the wrapper and brings the count back to 0.
        assertEquals("2+(-12", expression(window));
        assertEquals("-10", window.resultText.getText().toString());
        press(window, R.id.negative);
        assertEquals("2+12", expression(window));
        assertEquals(0, window.openParenCount);

        int defaultColor = window.resultText.getCurrentTextColor();
        // Dividing by zero shows the error string in the error colour; the next key restores the
        // colour read before.
        press(window, R.id.divide, R.id.zero);
        assertEquals(window.getString(R.string.error), window.resultText.getText().toString());
        assertEquals(window.getColor(R.color.error_color), window.resultText.getCurrentTextColor());
        press(window, R.id.one);
        assertEquals(defaultColor, window.resultText.getCurrentTextColor());

        press(window, R.id.close);
        assertTrue(Shadows.shadowOf(window).isStoppedBySelf());
    }
}
