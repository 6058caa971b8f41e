/*
 * Checks the home-screen widget. Each of its eight buttons must start one screen, paired by index
 * across the two arrays, with FLAG_ACTIVITY_NEW_TASK because the start comes from the application
 * context. onReceive maps an older action string for the currency screen to the current class. An
 * action equal to the current class name starts nothing.
 */
package com.quick.simple.calculator.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MyWidgetProviderTest {
    /**
     * Package prefix shared by the tool screens; MainActivity lies outside it and is written in
     * full.
     */
    static final String TOOLS = "com.quick.simple.calculator.main.toolbox.functions.";

    @Test
    public void eachWidgetButtonOpensItsScreenAndAReceivedActionLaunchesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_provider);
        // The view returned here carries the click handlers the provider set on the widget layout.
        View widget = widgets.getViewFor(id);
        int[] buttons = {R.id.calculator, R.id.statistics, R.id.unit, R.id.currency, R.id.time, R.id.shopping, R.id.compass, R.id.finance};
        String[] screens = {"com.quick.simple.calculator.main.MainActivity", TOOLS + "algebra.StatisticsActivity",
                TOOLS + "converter.UnitActivity", TOOLS + "currency.CurrencyActivity", TOOLS + "time.DateRangeActivity",
                TOOLS + "shopping.ShoppingActivity", TOOLS + "compass.Compass", TOOLS + "finance.FinanceActivity"};
        // buttons[i] and screens[i] must stay aligned; reordering one array without the other
        // breaks the check.
        for (int i = 0; i < buttons.length; i++) {
            widget.findViewById(buttons[i]).performClick();
            // getNextStartedActivity pops the intent, so each iteration sees only the start made
            // by its own click.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // the currency action keeps its old package name
        new MyWidgetProvider().onReceive(app, new Intent("com.quick.simple.calculator.exchange.CurrencyActivity"));
        assertEquals(TOOLS + "currency.CurrencyActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new MyWidgetProvider().onReceive(app, new Intent("com.quick.simple.calculator.main.toolbox.functions.currency.CurrencyActivity"));
        // Null means onReceive starts no activity for an action spelled with the current package
        // name.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
