/*
 * A dialog button listener that dismisses the dialog it was clicked in. onClick reads neither
 * kind, owner nor which, so the button it is attached to makes no difference.
 */
package support;

import android.content.DialogInterface;

/**
 * The Close button of a web page dialog. Kind 2 belongs to SplashTwo, kind 3 to the settings
 * screen; both close the dialog.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public CloseDialogListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
