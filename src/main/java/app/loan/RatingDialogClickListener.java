/*
 * Handles the buttons of a rating dialog shown over FinanceActivity. Mode 0 checks the activity's
 * clickRate and its rating bar to decide between leaving for MainActivity, opening the store page
 * as well, or keeping the dialog open. Any other mode dismisses the dialog and returns to
 * MainActivity. Each leaving path finishes the activity after starting the next screen.
 */
package app.loan;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.finance.FinanceActivity;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final FinanceActivity activity;
    public final Dialog dialog;

    public RatingDialogClickListener(FinanceActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        FinanceActivity activity = this.activity;
        switch (mode) {
            case 0:
                // When clickRate is above 3 the rating is ignored and the activity leaves without
                // showing a message.
                if (activity.clickRate > 3) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                    return;
                } else if (activity.ratingBar.getRating() >= 4.0f) {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(2131821004), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    // The store page opens last, so it is the screen on top.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    activity.finish();
                    return;
                } else if (activity.ratingBar.getRating() > 0.0f && activity.ratingBar.getRating() < 4.0f) {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(2131821004), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                    return;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2131821003), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Exceptions from dismissing the dialog or starting the activity are dropped
                // without any message.
                try {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
