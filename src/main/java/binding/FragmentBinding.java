/*
 * Keeps a reference to a finance page's chart view once its layout is inflated; the constructor
 * takes the page's views in a fixed order.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

/**
 * Views of a finance page bound once its layout is inflated. kind 10 is the loan page (rate,
 * principal and term fields), 11 the interest page (mode checkbox, deposit and rate fields).
 */
public final class FragmentBinding {
    public final View chart;

    public FragmentBinding(ScrollView root, View first, View second, View third, View chart, int kind) {
        this.chart = chart;
    }
}
