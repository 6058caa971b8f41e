package app.loan;

import Q1.b_2;

import util.NumberUtils;

public final class FloatValueFormatter extends b_2 {
    public final int mode;

    public FloatValueFormatter(int mode) {
        this.mode = mode;
    }

    /**
     * Every mode formats alike: the float's string form is passed through NumberUtils.format.
     */
    @Override
    public final String a(float value) {
        switch(this.mode) {
            case 0:
                return String.valueOf(NumberUtils.format(String.valueOf(value)));
            default:
                return String.valueOf(NumberUtils.format(String.valueOf(value)));
        }
    }
}
