/*
 * Toggles the window's shared scale and recomputes its size from the base width and height given
 * at construction, then applies the new layout.
 */
package floating;

import android.view.View;

import com.quick.simple.calculator.features.FloatingWindow;

/**
 * Switches the floating window between its normal size and one and a half times that size.
 */
public final class ResizeClickListener implements View.OnClickListener {
    public final FloatingWindow window;
    public final int width;
    public final int height;

    public ResizeClickListener(FloatingWindow window, int width, int height) {
        this.window = window;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onClick(View view) {
        FloatingWindow window = this.window;
        // Any scale other than exactly 1.00 goes back to 1.00, so the two values alternate. With a
        // base of 300 by 400, one click gives 450 by 600 and the next gives 300 by 400. Size is
        // always computed from the base, so rounding never drifts.
        window.scale = window.scale == 1.00f ? 1.50f : 1.00f;
        window.layoutParams.width = (int) (width * window.scale);
        window.layoutParams.height = (int) (height * window.scale);
        window.windowManager.updateViewLayout(window.rootView, window.layoutParams);
    }
}
