/*
 * Only supplies the layout through BaseActivity's setContentLayout hook; the solvers come from
 * what that layout contains.
 */
package com.quick.simple.calculator.main.toolbox.functions.equation;

import app.base.BaseActivity;

import com.quick.simple.calculator.R;

/**
 * Equation tool screen: a linear and a quadratic equation solver, both named by the layout.
 */
public class EquationActivity extends BaseActivity {

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_equation);
    }
}
