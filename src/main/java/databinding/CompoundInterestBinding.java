/*
 * Keeps the compound-interest page's inputs, chart and spinner as plain View references, so users
 * of the binding cast each one to its concrete widget type before use.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

/**
 * Views of the compound-interest page bound once its layout is inflated.
 */
public final class CompoundInterestBinding {
    public final View principalInput;
    public final View rateInput;
    public final View termInput;
    public final View chart;
    public final View compoundingSpinner;

    public CompoundInterestBinding(ScrollView root, View principalInput, View rateInput, View termInput, View chart, View compoundingSpinner) {
        this.principalInput = principalInput;
        this.rateInput = rateInput;
        this.termInput = termInput;
        this.chart = chart;
        this.compoundingSpinner = compoundingSpinner;
    }
}
