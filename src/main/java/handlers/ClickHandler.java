/*
 * One click listener class shared by two tool screens. kind says which activity owner is, and both
 * cases finish that activity; any other kind does nothing.
 */
package handlers;

import android.view.View;

import com.quick.simple.calculator.main.toolbox.functions.fraction.FractionActivity;
import com.quick.simple.calculator.main.toolbox.functions.programmer.ProgrammerActivity;

/** Clicks on the tool screens' toolbar animations; kind selects the screen. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10:
                // Fractions: the animation is the way back.
                ((FractionActivity) owner).finish();
                return;
            case 11:
                // Number bases: the animation is the way back.
                ((ProgrammerActivity) owner).finish();
                return;
        }
    }
}
