/*
 * Runs a home-screen widget whose buttons open the calculator and its tool screens. onUpdate
 * builds a RemoteViews for each widget id and, through bindClickIntent, gives each button a
 * PendingIntent that starts the matching activity with an action string. onReceive maps those same
 * action strings to activities and starts them through launchActivity.
 */
package com.quick.simple.calculator.features;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;
import com.quick.simple.calculator.main.toolbox.functions.currency.CurrencyActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;
import com.quick.simple.calculator.main.toolbox.functions.time.DateRangeActivity;

public class MyWidgetProvider extends AppWidgetProvider {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity; without
     * it startActivity throws.
     */
    public static void launchActivity(Context context, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void bindClickIntent(Context context,
                                       RemoteViews views,
                                       int viewId,
                                       Class targetClass,
                                       String action) {

        // Every PendingIntent uses request code 0, but each intent names a different component and
        // action. They therefore count as distinct and do not replace one another. FLAG_IMMUTABLE
        // stops the widget host from changing the wrapped intent.
        Intent intent = new Intent(context, targetClass);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        views.setOnClickPendingIntent(
                viewId,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ints) {
        // Each widget instance gets its own fresh RemoteViews with the same layout and the same
        // eight button bindings.
        for (int id : ints) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            // These action strings are the same literals onReceive compares against.
            bindClickIntent(context, views, R.id.calculator, MainActivity.class, "com.quick.simple.calculator.main.MainActivity");
            bindClickIntent(context, views, R.id.statistics, StatisticsActivity.class, "com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity");
            bindClickIntent(context, views, R.id.unit, UnitActivity.class, "com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity");
            bindClickIntent(context, views, R.id.currency, CurrencyActivity.class, "com.quick.simple.calculator.exchange.CurrencyActivity");
            bindClickIntent(context, views, R.id.time, DateRangeActivity.class, "com.quick.simple.calculator.main.toolbox.functions.time.DateRangeActivity");
            bindClickIntent(context, views, R.id.shopping, ShoppingActivity.class, "com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity");
            bindClickIntent(context, views, R.id.compass, Compass.class, "com.quick.simple.calculator.main.toolbox.functions.compass.Compass");
            bindClickIntent(context, views, R.id.finance, FinanceActivity.class, "com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity");
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // super.onReceive first dispatches standard widget broadcasts such as updates to onUpdate.
        // Actions that match none of the strings below are ignored.
        super.onReceive(context, intent);

        if ("com.quick.simple.calculator.main.MainActivity".equals(intent.getAction())) {
            launchActivity(context, MainActivity.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity".equals(intent.getAction())) {
            launchActivity(context, StatisticsActivity.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity".equals(intent.getAction())) {
            launchActivity(context, UnitActivity.class);
        } else if ("com.quick.simple.calculator.exchange.CurrencyActivity".equals(intent.getAction())) {
            launchActivity(context, CurrencyActivity.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.time.DateRangeActivity".equals(intent.getAction())) {
            launchActivity(context, DateRangeActivity.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity".equals(intent.getAction())) {
            launchActivity(context, ShoppingActivity.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.compass.Compass".equals(intent.getAction())) {
            launchActivity(context, Compass.class);
        } else if ("com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity".equals(intent.getAction())) {
            launchActivity(context, FinanceActivity.class);
        }

    }

}
