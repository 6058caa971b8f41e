/*
 * Holds a light and a dark theme resource taken from a ThemeConfigBuilder, and picks one for a
 * Context from the night-mode bits of its current configuration.
 */
package themes;

import android.content.Context;
import android.content.res.Configuration;

import builders.ThemeConfigBuilder;

import com.quick.simple.calculator.R;

/** The theme an activity gets: the light one by day, the dark one in night mode. */
public final class ThemeConfig {
    // AppTheme is a DayNight theme, so it serves both modes.
    public static final int DEFAULT_LIGHT_THEME = R.style.AppTheme;
    public static final int DEFAULT_DARK_THEME = R.style.AppTheme;

    public final int lightTheme;
    public final int darkTheme;

    public ThemeConfig(ThemeConfigBuilder builder) {
        this.lightTheme = builder.lightTheme;
        this.darkTheme = builder.darkTheme;
    }

    public final int themeFor(Context context) {
        // The mask keeps only the night bits, dropping the UI mode type bits that share uiMode.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES selects the dark theme; night mode NO or UNDEFINED both fall back
        // to the light theme.
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? darkTheme : lightTheme;
    }
}
