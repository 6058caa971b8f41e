package app.ui.listeners;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionModeController;
import menu.SimpleMenuItem;

/**
 * The constructor fixes kind. The action-mode constructor sets 0; the toolbar one sets 1 and
 * builds a SimpleMenuItem from the toolbar context and title.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                ((ActionModeController) this.target).finish();
                return;

            default:
                ToolbarWrapper toolbarDecorView = (ToolbarWrapper) this.owner;
                Window.Callback windowCallback = toolbarDecorView.windowCallback;
                // The item is forwarded only when a window callback exists and menuPrepared is
                // true. Otherwise the click is dropped.
                if (windowCallback != null && toolbarDecorView.menuPrepared) {
                    windowCallback.onMenuItemSelected(0, (SimpleMenuItem)
                            this.target);
                    return;
                }
                return;
        }
    }

    public ClickDispatcher(ToolbarWrapper toolbarDecorView) {
        this.kind = 1;
        this.owner = toolbarDecorView;
        this.target = new SimpleMenuItem(toolbarDecorView.toolbar.getContext(), toolbarDecorView.title);
    }

    public ClickDispatcher(ActionBarContextView actionBarContextView, ActionModeController actionMode) {
        this.kind = 0;
        this.owner = actionBarContextView;
        this.target = actionMode;
    }


    // 0 finishes an action mode, 1 forwards a menu item to the window callback
    public final int kind;
}
