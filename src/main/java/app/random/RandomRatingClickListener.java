/*
 * Click listener for the rating dialog that delegates to a static handle method shared with the
 * shopping screen's listener. On one of the first three rate presses with a nonzero rating, handle
 * thanks the user and opens MainActivity, plus the store page for 4 stars and up, then finishes
 * the activity. Every other case just dismisses the dialog, opens MainActivity and finishes.
 */
package app.random;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;

/**
 * Handles the two buttons of the random number screen's rating dialog. kind 0 is the rate
 * button; any other kind is not now.
 */
public final class RandomRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final RandomNumberActivity activity;
    public final Dialog dialog;

    public RandomRatingClickListener(RandomNumberActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        handle(activity, dialog, kind, activity.clickRate, activity.ratingBar);
    }

    /** The rating dialog's buttons of the random number and shopping screens. */
    public static void handle(Activity activity, Dialog dialog, int kind, int clickRate, RatingBar ratingBar) {
        // clickRate is passed in at click time, e.g. a rate press with clickRate 3 takes this
        // branch and one with clickRate 4 does not.
        if (kind == 0 && clickRate <= 3) {
            float rating = ratingBar.getRating();
            if (rating == 0.0f) {
                // No rating yet: the dialog stays open.
                Toast.makeText(activity, activity.getResources().getString(R.string.selectARating), Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.thanksFrQuickRat), Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            // 4 or more also opens the app's store page, last so that it is the screen on top.
            if (rating >= 4.0f) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            // finish runs after both starts, so this screen leaves the stack only once the new
            // screens have been launched.
            activity.finish();
            return;
        }
        // Not now, or the rate button past three presses.
        dialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }
}
