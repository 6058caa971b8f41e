// Stands in for Firebase Remote Config's metadata client: the fetch settings, kept in shared
// preferences.
package configdata;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }
}
