/*
 * Handles the two buttons of the rating dialog shown from UnitActivity: kind 0 is the rate button,
 * any other kind is not now. Rate reads the star value from the activity's ratingBar. When a
 * rating is given, it dismisses the dialog, thanks the user and moves to MainActivity, adding the
 * store page for 4 stars or more. Not now just dismisses and moves to MainActivity, and each path
 * that leaves the dialog finishes UnitActivity.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final int kind;
    public final UnitActivity activity;
    public final Dialog dialog;

    public RatingClickListener(UnitActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        UnitActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Past three presses the button does what not now does.
                if (activity.clickCount > 3) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                    return;
                }
                // 4 or more thanks the user and finishes into MainActivity like a lower rating, and
                // opens the app's store page last, so that it is the screen on top.
                if (activity.ratingBar.getRating() >= 4.0f) {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.thanksFrQuickRat), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    // The address is the store details page built from this app's package name.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    activity.finish();
                    return;
                }
                // Example: a rating of 3.5 takes this branch and skips the store page; a rating of
                // 0 means no star was picked, so the else shows the selectARating prompt and the
                // dialog stays open.
                if (activity.ratingBar.getRating() > 0.0f && activity.ratingBar.getRating() < 4.0f) {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.thanksFrQuickRat), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.selectARating), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Any exception from dismissing, starting or finishing is swallowed, so a failure
                // leaves the user where they were with no message.
                try {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                } catch (Exception unused) {
                }
                return;
        }
    }
}
