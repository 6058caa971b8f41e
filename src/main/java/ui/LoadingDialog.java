/*
 * A Dialog whose whole content is a new ProgressBar in the given theme; showing, cancelling and
 * dismissing it are left to the caller.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A dialog showing only a spinning progress bar while the splash waits for its ad. */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
