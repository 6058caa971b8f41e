/*
 * Dialog click listener whose mode decides both its behaviour and what host must be. In mode 0,
 * host is a SharedPreferences.Editor and the clicked index is saved as themeSetting. In any other
 * mode, host is a SettingsFragment and the saved setting is applied as the default night mode.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;

    public ThemeChoiceListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if mode and host don't match.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) host;
                int unused = SettingsFragment.DEFAULT_INDEX;
                editor.putInt("themeSetting", which);
                // apply writes to disk later but updates the in-memory preferences at once, so the
                // OK listener's read sees the new index.
                editor.apply();
                break;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) host;
                // Index 0 gives mode 1 (always light), 1 gives 2 (always dark) and 2 gives -1
                // (follow system). Any other value leaves the mode unchanged.
                switch (fragment.preferences.getInt("themeSetting", 2)) {
                    case 0:
                        AppCompatDelegate.setDefaultNightMode(1);
                        break;
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(2);
                        break;
                    case 2:
                        AppCompatDelegate.setDefaultNightMode(-1);
                        break;
                }
                break;
            }
        }
    }
}
