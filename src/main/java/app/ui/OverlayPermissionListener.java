/*
 * Handles both buttons of the overlay permission dialog built by MainMenuClickListener. The
 * pressed button is identified by the which value given at construction, not by the btn argument.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.quick.simple.calculator.main.MainActivity;

/**
 * Buttons of the "draw over other apps" permission dialog: variant 0 shows a
 * toast, any other variant opens the overlay permission settings for this app.
 */
public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final int which;

    public final MainActivity activity;

    public OverlayPermissionListener(MainActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int btn) {
        int which = this.which;
        MainActivity activity = this.activity;
        switch (which) {
            case 0: {
                // Only informs the user. The dialog closes and no service is started.
                Toast.makeText(activity, activity.getString(2131820915), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // The package: URI opens the permission page for this app directly, instead of the
                // list of all apps.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));

                // Launching through resultLauncher delivers the settings screen's outcome to the
                // activity's registered result callback.
                activity.resultLauncher.launch(intent);
                break;
            }
        }
    }
}
