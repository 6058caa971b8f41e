package app.loan;

import com.github.mikephil.charting.formatter.ValueFormatter;

import util.NumberUtils;

public final class LabelFormatter extends ValueFormatter {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind=kind;
    }

    /**
     * Both branches give the same text, the value's string form run through NumberUtils.format.
     */
    @Override
    public final String getFormattedValue(float value) {
        return switch (kind) {
            case 0 -> String.valueOf(NumberUtils.format(String.valueOf(value)));
            default -> String.valueOf(NumberUtils.format(String.valueOf(value)));
        };
    }
}
