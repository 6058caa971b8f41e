/*
 * A touch listener that animates the view given at construction. The view scales to 92% on press
 * and back to full size on release or cancel, taking 80 ms each way.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a key: it shrinks a little while touched. The touch is not consumed, so the
 * key's click listener still runs.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final View view;

    public ButtonTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The listener animates view rather than v, the view actually touched, so it can
                // animate a view other than the one it is set on.
                view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).start();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled with UP so that a touch taken over by a parent, such as a scroll,
            // does not leave the key shrunk.
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
                break;
        }
        return false;
    }
}
