/*
 * Handles the back button on four tool screens by counting presses and either asking for a rating
 * or moving to MainActivity. The kind chosen at construction picks the screen: 0 for UnitActivity,
 * 1 for FinanceActivity, 2 for RandomNumberActivity and any other value for ShoppingActivity. Each
 * branch bumps that screen's counter and writes it to the given preferences under clickrate. While
 * the count is below 3 it shows a rating dialog whose buttons go to that screen's own click
 * listener; from 3 on it starts MainActivity instead.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.activity.OnBackPressedCallback;

import app.base.BaseActivity;
import app.loan.RatingDialogClickListener;
import app.random.RandomRatingClickListener;
import app.shopping.ShoppingRatingClickListener;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    /**
     * Must be an instance of the activity type that kind selects, or the cast in
     * handleOnBackPressed throws ClassCastException.
     */
    public final BaseActivity activity;
    public final SharedPreferences preferences;

    public BackPressCallback(BaseActivity activity, SharedPreferences preferences, int kind) {
        // Passing true registers the callback enabled, so it takes back presses from the start.
        super(true);
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        SharedPreferences preferences = this.preferences;
        BaseActivity base = this.activity;
        switch (kind) {
            case 0:
                {
                    UnitActivity activity = (UnitActivity) base;
                    // The count is read from and kept on the activity; only the incremented value
                    // is saved and compared.
                    activity.clickCount++;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("clickrate", activity.clickCount);
                    // apply writes asynchronously, and the count is saved before the check, so it
                    // is stored whichever way the press goes.
                    editor.apply();
                    // Example: a count of 1 becomes 2 and the dialog appears; a count of 2 becomes
                    // 3 and the screen moves to MainActivity, as does every press after that.
                    if (activity.clickCount < 3) {
                        Dialog dialog = new Dialog(activity);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().requestFeature(1);
                        // Not cancelable, so back or an outside touch cannot close it, and the
                        // dialog stays until one of its buttons acts.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.rating_dialog_layout);
                        View rateButton = (ImageView) dialog.findViewById(R.id.rateUs);
                        View cancelButton = (ImageView) dialog.findViewById(R.id.notNow);
                        // Stored on the activity so the click listener can read the chosen rating
                        // from it.
                        activity.ratingBar = (RatingBar) dialog.findViewById(R.id.rating_r);
                        // Kind 0 marks the rate button and kind 1 the not-now button for the
                        // listener's switch.
                        rateButton.setOnClickListener(new RatingClickListener(activity, dialog, 0));
                        cancelButton.setOnClickListener(new RatingClickListener(activity, dialog, 1));
                        dialog.show();
                    } else {
                        // No dialog from here on; back leaves the screen straight for
                        // MainActivity.
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    }
                    return;
                }
            case 1:
                {
                    // Same steps as the UnitActivity branch, but with FinanceActivity's clickRate
                    // counter and RatingDialogClickListener for the buttons.
                    FinanceActivity activity = (FinanceActivity) base;
                    activity.clickRate++;
                    SharedPreferences.Editor editor = preferences.edit();
                    // The same clickrate key is used by all four branches, so if they are given
                    // the same preferences they overwrite one saved value.
                    editor.putInt("clickrate", activity.clickRate);
                    editor.apply();
                    if (activity.clickRate < 3) {
                        Dialog dialog = new Dialog(activity);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().requestFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.rating_dialog_layout);
                        View rateButton = (ImageView) dialog.findViewById(R.id.rateUs);
                        View cancelButton = (ImageView) dialog.findViewById(R.id.notNow);
                        activity.ratingBar = (RatingBar) dialog.findViewById(R.id.rating_r);
                        rateButton.setOnClickListener(new RatingDialogClickListener(activity, dialog, 0));
                        cancelButton.setOnClickListener(new RatingDialogClickListener(activity, dialog, 1));
                        dialog.show();
                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    }
                    return;
                }
            case 2:
                {
                    // Same steps again with RandomNumberActivity's clickRate and
                    // RandomRatingClickListener.
                    RandomNumberActivity activity = (RandomNumberActivity) base;
                    activity.clickRate++;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("clickrate", activity.clickRate);
                    editor.apply();
                    if (activity.clickRate < 3) {
                        Dialog dialog = new Dialog(activity);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().requestFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.rating_dialog_layout);
                        View rateButton = (ImageView) dialog.findViewById(R.id.rateUs);
                        View cancelButton = (ImageView) dialog.findViewById(R.id.notNow);
                        activity.ratingBar = (RatingBar) dialog.findViewById(R.id.rating_r);
                        rateButton.setOnClickListener(new RandomRatingClickListener(activity, dialog, 0));
                        cancelButton.setOnClickListener(new RandomRatingClickListener(activity, dialog, 1));
                        dialog.show();
                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    }
                    return;
                }
            // Any kind other than 0, 1 or 2 lands here, so the activity must then be a
            // ShoppingActivity.
            default:
                {
                    ShoppingActivity activity = (ShoppingActivity) base;
                    activity.clickRate++;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("clickrate", activity.clickRate);
                    editor.apply();
                    if (activity.clickRate < 3) {
                        Dialog dialog = new Dialog(activity);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().requestFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.rating_dialog_layout);
                        View rateButton = (ImageView) dialog.findViewById(R.id.rateUs);
                        View cancelButton = (ImageView) dialog.findViewById(R.id.notNow);
                        activity.ratingBar = (RatingBar) dialog.findViewById(R.id.rating_r);
                        // Buttons go to ShoppingRatingClickListener, kind 0 for rate and 1 for not
                        // now.
                        rateButton.setOnClickListener(new ShoppingRatingClickListener(activity, dialog, 0));
                        cancelButton.setOnClickListener(new ShoppingRatingClickListener(activity, dialog, 1));
                        dialog.show();
                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    }
                    return;
                }
        }
    }
}
