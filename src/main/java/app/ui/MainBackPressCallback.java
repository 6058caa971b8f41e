/*
 * Back-press callback that dispatches on kind; only kind 1 does anything, and it casts owner to
 * MainActivity.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.quick.simple.calculator.main.MainActivity;

/** Back-press handler selected by kind: 1 is the main screen. */
public final class MainBackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public MainBackPressCallback(int kind, Object owner, boolean enabled) {
        // enabled decides whether the dispatcher routes back presses here at all; when it is
        // false, the default back handling runs.
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                // Back on the main screen leaves the app, not the tool screens stacked below it.
                ((MainActivity) this.owner).finishAffinity();
                return;
        }
    }
}
