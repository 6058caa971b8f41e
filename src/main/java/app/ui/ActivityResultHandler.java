/*
 * Reacts to two asynchronous results for one MainActivity. An OK activity result hands control to
 * the floating-window service and closes the activity. A success callback whose payload qualifies
 * launches an intent sender for a result.
 */
package app.ui;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quick.simple.calculator.features.FloatingWindow;
import com.quick.simple.calculator.main.MainActivity;

import z3.j_2;

/**
 * Callbacks for {@link MainActivity}: starts the floating window once the
 * launched activity returns OK, and starts the update flow when the update
 * info reports an available update.
 */
public final class ActivityResultHandler implements ActivityResultCallback, U2.e_2 {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity;

        ActivityResult activityResult = (ActivityResult) result;
        // -1 is Activity.RESULT_OK. A cancelled result, or any other code, leaves the activity
        // open and starts nothing.
        if (activityResult.getResultCode() == -1) {
            activity.startService(new Intent(activity, FloatingWindow.class));
            activity.finish();
        }
    }

    @Override
    public final void onSuccess(Object info) {
        z3.a_2 result = (z3.a_2) info;
        MainActivity activity = this.activity;

        if (result.a == 2) {
            j_2 opts = j_2.a();
            if (result.a(opts) != null) {
                try {
                    j_2 immediate = j_2.a();
                    // The flag h is set before launching, so a later success delivery with the
                    // same result object does not start the sender again. If the launch throws, h
                    // stays true.
                    if (result.a(immediate) != null && !result.h) {
                        result.h = true;
                        activity.startIntentSenderForResult((result.a(immediate)).getIntentSender(), 123, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
