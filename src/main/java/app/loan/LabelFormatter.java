package app.loan;

import com.github.mikephil.charting.formatter.ValueFormatter;

import util.NumberFormatting;

public final class LabelFormatter extends ValueFormatter {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind=kind;
    }

    /**
     * Both branches give the same text, the value's string form run through NumberFormatting.
     */
    @Override
    public final String getFormattedValue(float value) {
        return switch (kind) {
            case 0 -> String.valueOf(NumberFormatting.format(String.valueOf(value)));
            default -> String.valueOf(NumberFormatting.format(String.valueOf(value)));
        };
    }
}
