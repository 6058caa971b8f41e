package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import animation.ViewAnimationListener;

/**
 * Cancel sets closed and start resets it, so the end of a cancelled run skips clearing x and
 * applying visibility.
 */
public final class ActionBarContextCallback implements ViewAnimationListener {
    public final ActionBarContextView contextView;
    public int visibility;

    @Override
    public final void onAnimationCancel(View view) {
        this.closed = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a(this.contextView);
        this.closed = false;
    }

    @Override
    public final void onAnimationEnd() {

        if (closed) {
            return;
        }

        ActionBarContextView actionBarContextView = this.contextView;
        actionBarContextView.x = null;
        ActionBarContextView.b(actionBarContextView, this.visibility);
    }

    public boolean closed;

    public ActionBarContextCallback(ActionBarContextView owner) {
        this.contextView = owner;
        this.closed = false;
    }
}
