/*
 * One listener class serves the floating window's title-bar buttons, with kind choosing the action
 * at click time. Each action works on the FloatingWindow's shared fields. The only state a
 * listener keeps is the height the minimize button collapsed from. Layout changes are pushed to
 * the window with updateViewLayout.
 */
package floating;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.features.FloatingWindow;
import com.quick.simple.calculator.main.MainActivity;

/**
 * Title bar buttons of the floating window: 0 closes it, 1 minimizes it to its title bar or
 * restores it, 2 opens the app and closes the window.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final FloatingWindow window;
    public final int kind;
    // Height to restore after a minimize
    public int expandedHeight;

    public ButtonClickListener(FloatingWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FloatingWindow window = this.window;
        switch (kind) {
            case 0:
                window.stopSelf();
                break;
            case 1: {
                // enabled is true while the keypad and display are shown
                window.enabled = !window.enabled;
                window.rootView.findViewById(R.id.calculatorBody).setVisibility(window.enabled ? View.VISIBLE : View.GONE);
                if (window.enabled) {
                    window.layoutParams.height = expandedHeight;
                } else {
                    // The height is saved before WRAP_CONTENT replaces it, so restoring brings
                    // back the exact previous height. It is stored per listener instance, so
                    // minimize and restore must go through the same instance.
                    expandedHeight = window.layoutParams.height;
                    window.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                window.windowManager.updateViewLayout(window.rootView, window.layoutParams);
                break;
            }
            default: {
                Intent intent = new Intent(window, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // stopSelf marks the window as a service, and starting an activity from a
                // non-activity context needs FLAG_ACTIVITY_NEW_TASK. The window is stopped right
                // after.
                window.startActivity(intent);
                window.stopSelf();
                break;
            }
        }
    }
}
