/*
 * Routes a toolbar back-button click to the screen that owns it: kind picks the cast applied to
 * owner, and that screen is finished.
 */
package activitybase;

import android.view.View;

import com.quick.simple.calculator.main.SettingsPage;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;

/**
 * Back buttons of the toolbars; kind selects the screen that owns the button.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 5 or 7 falls through the switch and the click does nothing; owner
        // must be of the class the kind implies, or the cast throws ClassCastException.
        switch (kind) {
            case 5:
                // Settings: back leaves the page.
                ((SettingsPage) owner).finish();
                break;
            case 7:
                // Statistics: back leaves the screen.
                ((StatisticsActivity) owner).finish();
                break;
        }
    }
}
