/*
 * Shared click handler for the BMI screen; kind is fixed when the listener is built and picks one
 * of two actions on each click.
 */
package bmiui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.toolbox.functions.bmi.BMIActivity;

/** Clicks on the BMI screen: kind 0 is the "more info" text, kind 1 the back animation. */
public final class ViewClickListener implements View.OnClickListener {
    public final BMIActivity activity;
    public final int kind;

    public ViewClickListener(BMIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Built and shown on every click, with the screen's title and information text.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.bmi_title)
                        .setMessage(R.string.bmi_info)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            case 1:
                // Finishing the activity returns the user to the previous screen.
                activity.finish();
                return;
        }
    }
}
