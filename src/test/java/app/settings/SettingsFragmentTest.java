/*
 * Opens SettingsPage under Robolectric and drives its SettingsFragment through onPreferenceClick
 * and switch taps, then checks the stored preferences, night mode and toasts that result. Each
 * test calls open() first, so the fragment is attached before its preference fields are used.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.SettingsPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Sets up the activity and runs its pending main-looper work so the fragment transaction
     * completes. It then fetches the fragment placed in R.id.fragment_container.
     */
    private static SettingsFragment open() {
        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void darkThemeIsStoredAndApplied() {
        SettingsFragment fragment = open();
        fragment.onPreferenceClick(fragment.themePreference);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Row 1 of the theme list followed by OK stores 1 and switches to night mode.
        // performItemClick takes the row view, its position and its id, as a real tap would.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the button posted before the stored value is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.preferences.getInt("themeSetting", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void cleanEmptiesHistoryAndOfflinePagesToast() {
        SettingsFragment fragment = open();
        Context context = fragment.requireContext();
        SharedPreferences history = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        // commit writes synchronously, so the entry is there when clean runs.
        history.edit().putString("newHistory", "1+1=2").commit();
        fragment.onPreferenceClick(fragment.cleanPreference);
        // Clean leaves an empty string rather than removing the key; otherwise the null default
        // would come back.
        assertEquals("", history.getString("newHistory", null));
        assertEquals(context.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network info and the default-network flag makes the shadowed
        // service report no connection.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Shadows.shadowOf(connectivity).setDefaultNetworkActive(false);
        fragment.onPreferenceClick(fragment.privacyPreference);
        // With no connection, the privacy preference answers with this toast.
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesWriteTheKeysTheAppReads() {
        SettingsFragment fragment = open();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        // Each key starts unset or false in the default preferences and reads true after one tap
        // on its switch. This ties the switch keys to the names the app reads.
        for (String key : new String[] {"vib", "screen", "split"}) {
            SwitchPreferenceCompat toggle = fragment.findPreference(key);
            assertFalse(defaults.getBoolean(key, false));
            toggle.performClick();
            assertTrue(key, defaults.getBoolean(key, false));
        }
    }
}
