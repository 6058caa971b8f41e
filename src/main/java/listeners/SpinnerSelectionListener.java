/*
 * Reacts to the programmer screen's base spinner. It writes the chosen radix into the activity,
 * enables only the digit buttons valid in that base and clears the display.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.quick.simple.calculator.main.toolbox.functions.programmer.ProgrammerActivity;

/**
 * Kind 4, the number-base spinner: items 0..3 (dec, bin, oct, hex) set the radix the display is
 * read in, only the digit keys of that base stay enabled, and the display is cleared.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProgrammerActivity activity;

    public SpinnerSelectionListener(int kind, ProgrammerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes this table directly, so the spinner must list exactly these four bases
        // in this order. A fifth entry would throw ArrayIndexOutOfBoundsException.
        activity.radix = new int[]{10, 2, 8, 16}[position];
        Button[] digits = {activity.button0, activity.button1, activity.button2, activity.button3,
                activity.button4, activity.button5, activity.button6, activity.button7, activity.button8,
                activity.button9, activity.buttonA, activity.buttonB, activity.buttonC, activity.buttonD,
                activity.buttonE, activity.buttonF};
        for (int digit = 0; digit < digits.length; digit++) {
            // A button stays enabled when its digit value is below the radix. With 8, buttons 0 to
            // 7 remain while 8, 9 and A to F are disabled. With 16 all sixteen are enabled.
            digits[digit].setEnabled(digit < activity.radix);
        }
        // Clearing stops digits typed in the old base from being read in the new one, such as a 9
        // left in the display after switching to octal.
        activity.display.setText("");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
