/*
 * Settings screen that inflates the preference layout, keeps the app's preference file and five
 * entries, and handles every click in onPreferenceClick by key. The theme entry opens a
 * single-choice dialog: one ThemeChoiceListener saves the chosen index, and another applies it as
 * the night mode. Language opens the system locale page, clean empties the stored history, and
 * privacy and terms show a page in a WebView dialog while the network is up. onCreatePreferences
 * must run before any click, since it sets the fields those handlers read.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.Preference.OnPreferenceClickListener;
import androidx.preference.PreferenceFragmentCompat;

import com.quick.simple.calculator.R;

import support.CloseDialogListener;
import support.PrefsFileName;

import util.NumberUtils;

import web.DialogWebViewClient;

public class SettingsFragment extends PreferenceFragmentCompat implements OnPreferenceClickListener {

    public static final int DEFAULT_INDEX = 0;
    public Preference themePreference, languagePreference, cleanPreference, privacyPreference, termsPreference;
    /**
     * ThemeChoiceListener reads this through the fragment to apply the saved theme.
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The flag stays set through inflation and attachment and is cleared only after the
            // pending editor has been applied once.
            // The parser is closed even when inflation throws.
            // With a rootKey, the lookup result must be a PreferenceScreen; a null or any other
            // result throws IllegalArgumentException.
            // Only a different screen replaces the current one, and the old one is handled first.
            // Message 1 is sent only after creation and only if none is already queued, so
            // repeated calls do not stack duplicates.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Mode 0 is MODE_PRIVATE. The themeSetting value is stored in this file.
            preferences = requireContext().getSharedPreferences(PrefsFileName.of(requireContext()), 0);

            // findPreference returns null for a missing key, so each key must exist in
            // root_preferences or the listener calls below throw NullPointerException.
            themePreference = findPreference("theme");
            languagePreference = findPreference("language");
            cleanPreference = findPreference("clean");
            privacyPreference = findPreference("privacy");
            termsPreference = findPreference("terms");

            // The language entry is only shown where per-app locale settings exist
            boolean visible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            languagePreference.setVisible(visible);

            // A single listener serves all five entries, and onPreferenceClick tells them apart by
            // key.
            languagePreference.setOnPreferenceClickListener(this);
            themePreference.setOnPreferenceClickListener(this);
            cleanPreference.setOnPreferenceClickListener(this);
            privacyPreference.setOnPreferenceClickListener(this);
            termsPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if ("theme".equals(preference.getKey())) {
            // This editor is shared with the choice listener, so each tap saves the picked index
            // at once, and the OK listener reads it back.
            SharedPreferences.Editor editor = preferences.edit();

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.app_theme);
            // The dialog can't be cancelled, so it closes only through OK, which applies the
            // theme.
            builder.setCancelable(false);

            // The default index 2 matches the fallback in ThemeChoiceListener, where 2 maps to
            // follow-system mode.
            builder.setSingleChoiceItems(getResources().getStringArray(R.array.app_theme), preferences.getInt("themeSetting", 2), new ThemeChoiceListener(0, editor));

            ThemeChoiceListener okListener = new ThemeChoiceListener(1, this);
            builder.setPositiveButton(android.R.string.ok, okListener);
            builder.create().show();
        } else if ("language".equals(preference.getKey())) {
            // Repeats the visibility check, so on older versions this click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                    intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    // If the per-app locale screen can't be started, the app details screen is
                    // tried. A second failure is swallowed.
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
            }
        } else if ("clean".equals(preference.getKey())) {
            // Stores an empty string under newHistory rather than removing the key. Because commit
            // is synchronous, the toast shows only after a successful write.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("history", Context.MODE_PRIVATE).edit();
            editor.putString("newHistory", "");
            if (editor.commit()) {
                Toast.makeText(getContext(), getString(R.string.cleared), Toast.LENGTH_SHORT).show();
            }
        } else if ("privacy".equals(preference.getKey())) {
            // Without a network nothing is loaded and a toast asks the user to connect. Exceptions
            // while building the dialog are swallowed.
            if (NumberUtils.isNetworkAvailable(getContext()))
                try {
                    showWebPage("http://apps.example/moreapps/privacy-policy.html", "Privacy Policy");
                } catch (Exception ignored) {

                }
            else Toast.makeText(getContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
        } else if ("terms".equals(preference.getKey())) {
            if (NumberUtils.isNetworkAvailable(getContext()))
                try {
                    showWebPage("http://apps.example/moreapps/terms-and-conditions.html", "Terms and Conditions");
                } catch (Exception ignored) {

                }
            else Toast.makeText(getContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
        // Every click is reported as handled, including keys no branch matches.
        return true;
    }

    /**
     * Shows an alert dialog around a fresh WebView that loads the url, with a Close button. The
     * WebView client and the button listener are both built with mode 3 and this fragment.
     */
    public final void showWebPage(String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);

        WebView webView = new WebView(getContext());
        webView.loadUrl(url);
        webView.setWebViewClient(new DialogWebViewClient(3, this));
        builder.setView(webView);

        CloseDialogListener closeListener = new CloseDialogListener(3, this);
        builder.setNegativeButton("Close", closeListener);
        builder.create().show();
    }
}
