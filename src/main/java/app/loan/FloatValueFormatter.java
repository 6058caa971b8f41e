/*
 * Turns chart values into labels by formatting each float's string form with NumberUtils.format;
 * both branches of the mode switch produce the same text, so the mode never changes the output.
 */
package app.loan;

import com.github.mikephil.charting.formatter.ValueFormatter;

import util.NumberUtils;

public final class FloatValueFormatter extends ValueFormatter {
    public final int mode;

    public FloatValueFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch(this.mode) {
            case 0:
                return String.valueOf(NumberUtils.format(String.valueOf(value)));
            default:
                return String.valueOf(NumberUtils.format(String.valueOf(value)));
        }
    }
}
