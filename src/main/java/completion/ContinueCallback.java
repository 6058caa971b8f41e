/*
 * Continues the splash once its pending task finishes. onComplete never looks at the task, so
 * success and failure take the same path. With the ad flag on, it shows the loading dialog, starts
 * an interstitial load and arms a delayed fallback. Otherwise it opens the main activity at once.
 */
package completion;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.SpalshCode;

import app.ads.DelayedTask;
import app.ads.InterstitialLoadCallback;
import tasks.OnCompleteListener;
import tasks.PendingTask;

/**
 * Kind 1, the only kind: runs when SpalshCode's remote config fetch and activation end, either way,
 * and moves on to the main screen, through an interstitial when "splash_ad" is "yes".
 */
public final class ContinueCallback implements OnCompleteListener {
    public final int kind;
    public final Object owner;

    public ContinueCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(PendingTask task) {
        // owner must be a SpalshCode; any other object makes this cast throw ClassCastException.
        SpalshCode spalshCode = (SpalshCode) owner;
        // equalsIgnoreCase also accepts "YES" or "Yes". Any other value goes straight to the main
        // activity.
        if (SpalshCode.remoteConfig.getString("splash_ad").equalsIgnoreCase("yes")) {
            spalshCode.loadingDialog.show();
            // The ad's load result goes to InterstitialLoadCallback with kind 1 and the splash as
            // owner. Both it and the delayed task below are armed, and timing decides which one
            // moves on first.
            InterstitialAd.load(spalshCode, spalshCode.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(1, spalshCode));
            // Main opens after 5800 ms if the ad neither showed nor failed by then.
            spalshCode.handler.postDelayed(new DelayedTask(0, spalshCode), 5800);
        } else {
            spalshCode.openMainActivity();
        }
    }
}
