/*
 * Builds the name from the package name plus "_preferences", so "pkg" gives "pkg_preferences".
 */
package support;

import android.content.Context;

/** The default preferences file, the one the settings screen writes. */
public final class PrefsFileName {

    public static String of(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
