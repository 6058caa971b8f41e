/*
 * Supplies only the layout through BaseActivity's setContentLayout hook; the activity keeps no
 * state and wires no listeners of its own.
 */
package com.quick.simple.calculator.main.toolbox.functions.time;

import app.base.BaseActivity;

import com.quick.simple.calculator.R;

/**
 * Date tool screen: the span between two dates above a date plus or minus a number of days. The
 * layout names both fragments, so nothing else is added here.
 */
public class DateRangeActivity extends BaseActivity {

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_date_range);
    }
}
