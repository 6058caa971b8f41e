/*
 * Pager callback that, for kind 2, records the selected page on the MainActivity and shows or
 * hides its fourth toolbar icon.
 */
package app.ui;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import com.quick.simple.calculator.main.MainActivity;

/** Page-change callback selected by kind: 2 is the main screen's pager. */
public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public MainPageChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 2: {
                MainActivity activity = (MainActivity) this.owner;
                // Page 1 is the tools home, where the calculator/history switch has nothing to
                // switch, so its icon is hidden as in onCreate.
                activity.layoutType = position;
                // Position 0 and every page other than 1 show the icon, e.g. selecting page 2
                // makes it VISIBLE; INVISIBLE keeps the icon's space, so the toolbar layout does
                // not shift.
                if (activity.layoutType == 1) {
                    activity.fourthIcon.setVisibility(View.INVISIBLE);
                } else {
                    activity.fourthIcon.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
