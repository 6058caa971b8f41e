/*
 * Drags the floating window. On touch down it records the window's position and the finger's raw
 * position, and each move puts the window at the start position plus the finger's total offset.
 */
package floating;

import android.view.MotionEvent;
import android.view.View;

import com.quick.simple.calculator.features.FloatingWindow;

/**
 * Moves the floating window with the finger that drags it.
 */
public final class WindowTouchListener implements View.OnTouchListener {
    public final FloatingWindow window;
    public int startX;
    public int startY;
    public float touchX;
    public float touchY;

    public WindowTouchListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FloatingWindow window = this.window;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = window.layoutParams.x;
                startY = window.layoutParams.y;
                // Raw coordinates are relative to the screen, so moving the window under the
                // finger does not shift them the way view-relative ones would.
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                window.layoutParams.x = startX + (int) (event.getRawX() - touchX);
                window.layoutParams.y = startY + (int) (event.getRawY() - touchY);
                window.windowManager.updateViewLayout(window.rootView, window.layoutParams);
                return true;
            default:
                // Up, cancel and other actions return false and leave the window where the last
                // move put it.
                return false;
        }
    }
}
