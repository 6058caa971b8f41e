/*
 * Connects the shopping screen to the shared rating-dialog logic: each click reads the activity's
 * current clickRate and ratingBar and passes them, with kind and dialog, to
 * RandomRatingClickListener.handle.
 */
package app.shopping;

import android.app.Dialog;
import android.view.View;

import app.random.RandomRatingClickListener;

import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

/**
 * Handles the two buttons of the shopping screen's rating dialog. kind 0 is the rate button; any
 * other kind is not now.
 */
public final class ShoppingRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingActivity activity;
    public final Dialog dialog;

    public ShoppingRatingClickListener(ShoppingActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The values are read at click time rather than at construction, so later changes to
        // clickRate are seen.
        RandomRatingClickListener.handle(activity, dialog, kind, activity.clickRate, activity.ratingBar);
    }
}
