/*
 * One instance per BMI field, with kind choosing the behaviour. Returning true tells the TextView
 * the action was handled, so its default handling does not run.
 */
package bmiui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quick.simple.calculator.main.toolbox.functions.bmi.BMIActivity;

import v4.ViewFinder;

/**
 * Keyboard action of the BMI fields: kind 0 (height) moves on to the weight field, kind 1 (weight)
 * closes the keyboard.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final BMIActivity activity;
    public final int kind;

    public EditorActionListener(BMIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                // Moving focus to the weight field is how the keyboard action carries the user
                // from height to weight.
                activity.binding.weightInput.requestFocus();
                return true;
            case 1:
                ViewFinder.hideKeyboard(view);
                return true;
        }
        // Any other kind returns false, which leaves the action to the system.
        return false;
    }
}
