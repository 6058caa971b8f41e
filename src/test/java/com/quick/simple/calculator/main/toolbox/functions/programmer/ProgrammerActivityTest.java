/*
 * Robolectric tests drive ProgrammerActivity through its toolbar spinner and keypad buttons, then
 * check the display and the four conversion labels after each press. select picks a base and idles
 * the main looper, so any work the selection posted runs before the next press. press clicks the
 * given buttons in order and joins the base, binary, octal and hex labels with single spaces. A
 * cleared screen therefore reads as three spaces.
 */
package com.quick.simple.calculator.main.toolbox.functions.programmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.Spinner;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ProgrammerActivityTest {

    private static void select(ProgrammerActivity activity, int base) {
        ((Spinner) activity.findViewById(R.id.toolbarSpinner)).setSelection(base);
        // Without this idle, the base change posted by the selection might not be applied when the
        // buttons are clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String press(ProgrammerActivity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        return activity.baseLabel.getText() + " " + activity.binaryLabel.getText() + " "
                + activity.octalLabel.getText() + " " + activity.hexLabel.getText();
    }

    @Test
    public void hexNumberShowsInEveryBase() {
        ProgrammerActivity activity = Robolectric.buildActivity(ProgrammerActivity.class).setup().get();
        // Index 3 takes hex digits. FF is 15×16+15 = 255, which is 377 in octal (3×64+7×8+7) and
        // 11111111 in binary. The labels, in the order press joins them, show binary, octal,
        // decimal and hex.
        select(activity, 3);
        assertEquals("11111111 377 255 FF", press(activity, R.id.bF, R.id.bF));
        assertEquals("FF", activity.display.getText().toString());
    }

    @Test
    public void fractionDeleteClearAndBaseChange() {
        ProgrammerActivity activity = Robolectric.buildActivity(ProgrammerActivity.class).setup().get();
        select(activity, 3);
        // Hex 0.8 is 8/16 = 0.5, which is 0.1 in binary and 0.4 in octal (4/8).
        assertEquals("0.1 0.4 0.5 0.8", press(activity, R.id.b0, R.id.bdot, R.id.b8));
        // a trailing point keeps the labels until the next delete
        assertEquals("0.1 0.4 0.5 0.8", press(activity, R.id.bDel));
        assertEquals("0 0 0 0", press(activity, R.id.bDel));
        // Clear empties all four labels, so only the three joining spaces remain.
        assertEquals("   ", press(activity, R.id.bCl));
        // 16^-5 is below a millionth: its decimal digits come whole, with no exponent
        assertEquals("0.00000 0.00000 0.00000095367431640625 0.00001", press(activity, R.id.b0, R.id.bdot, R.id.b0, R.id.b0, R.id.b0, R.id.b0, R.id.b1));
        assertEquals("   ", press(activity, R.id.bCl));
        // Delete on an already empty display leaves the labels blank and does not fail.
        assertEquals("   ", press(activity, R.id.bDel));

        // binary: the display is cleared and only 0 and 1 stay enabled
        press(activity, R.id.bA);
        select(activity, 1);
        assertEquals("", activity.display.getText().toString());
        assertTrue(activity.button1.isEnabled());
        assertFalse(activity.button2.isEnabled());
        // Binary 101 is 5, and 5 reads the same in octal, decimal and hex.
        assertEquals("101 5 5 5", press(activity, R.id.b1, R.id.b0, R.id.b1));

        // A click on the animation view finishes the activity.
        activity.findViewById(R.id.animationView).performClick();
        assertTrue(activity.isFinishing());
    }
}
