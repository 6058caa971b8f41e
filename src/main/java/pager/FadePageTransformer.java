/*
 * ViewPager2 calls transformPage for each visible page with its offset from the centre. Kind 0
 * turns that offset into alpha, and any other kind leaves the page untouched.
 */
package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Page transformer selected by kind: 0 fades a page as it moves away from the centre. */
public final class FadePageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public FadePageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transformPage(View page, float position) {
        switch (this.kind) {
            case 0:
                // Alpha falls linearly with distance: position 0 gives 1, -0.25 gives 0.75, and
                // one page width or more to either side is clamped to 0.
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
                return;
        }
    }
}
