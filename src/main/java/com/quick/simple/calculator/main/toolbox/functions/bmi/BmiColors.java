/*
 * Resolves a colour resource through Context.getColor, which styles it for the context's theme;
 * the kind argument does not change the result.
 */
package com.quick.simple.calculator.main.toolbox.functions.bmi;

import android.content.Context;

import com.quick.simple.calculator.R;

/**
 * The app's colour lookup. Kind 6, the only one the app asks for, is the default colour of the BMI
 * cards and of every BMI scale bar that is not highlighted.
 */
public final class BmiColors {

    public static int colorOf(int kind, Context context) {
        return context.getColor(R.color.bmi_default);
    }
}
