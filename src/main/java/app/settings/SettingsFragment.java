package app.settings;

import preference.OnPreferenceClickListener;
import preference.PreferenceFragmentCompat;
import preference.PreferenceInflater;
import preference.PreferenceManager;
import preference.PreferenceNotifier;
import preference.WebDialogCloseListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.ads.zv;

import compat.AlertParams;

import alert.DialogBuilder;

import util.NumberUtils;

import web.WebPageClient;

public class SettingsFragment extends PreferenceFragmentCompat implements OnPreferenceClickListener {

    public static final int DEFAULT_INDEX = 0;
    public Preference themePreference, languagePreference, cleanPreference, privacyPreference, termsPreference;
    public SharedPreferences preferences;

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            Context context = this.requireContext();

            PreferenceScreen screen;
            boolean newPreferences = false;
            // The flag stays set through inflation and attachment and is cleared only after the
            // pending editor has been applied once.
            preferenceManager.noCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup rootGroup;
            // The parser is closed even when inflation throws.
            try {
                rootGroup = inflater.inflate(xml);
            } finally {
                xml.close();
            }
            screen = (PreferenceScreen) rootGroup;
            screen.j(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.noCommit = false;
            // With a rootKey, the lookup result must be a PreferenceScreen; a null or any other
            // result throws IllegalArgumentException.
            if (rootKey != null) {
                Preference preference = screen.x(rootKey);
                if (preference instanceof PreferenceScreen) {
                    screen = (PreferenceScreen) preference;
                } else {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }
            PreferenceGroup preferenceScreen = preferenceManager.preferenceScreen;
            // Only a different screen replaces the current one, and the old one is handled first.
            // Getting the same screen back leaves newPreferences false.
            if (screen != preferenceScreen) {
                if (preferenceScreen != null) {
                    preferenceScreen.m();
                }
                preferenceManager.preferenceScreen = screen;
                newPreferences = screen != null;
            }
            if (newPreferences) {
                this.hasPreferenceScreen = true;
                // Message 1 is sent only after creation and only if none is already queued, so
                // repeated calls do not stack duplicates.
                if (this.isCreated) {
                    Handler handler = this.messageHandler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = requireContext().getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);

            // These results are used without null checks, so every key must exist in
            // root_preferences.
            themePreference = findPreference("theme");
            languagePreference = findPreference("language");
            cleanPreference = findPreference("clean");
            privacyPreference = findPreference("privacy");
            termsPreference = findPreference("terms");

            // The language entry is only shown where per-app locale settings exist
            boolean visible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            // The update is posted only when visibility actually changes, and removing the
            // runnable first keeps at most one pending post.
            if (languagePreference.N != visible) {
                languagePreference.N = visible;
                PreferenceNotifier notifier = languagePreference.X;
                if (notifier != null) {
                    Handler handler = notifier.handler;
                    handler.removeCallbacks(notifier.updateRunnable);
                    handler.post(notifier.updateRunnable);
                }
            }

            languagePreference.w = this;
            themePreference.w = this;
            cleanPreference.w = this;
            privacyPreference.w = this;
            termsPreference.w = this;
        } else {
            // Reached when no PreferenceManager exists yet.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        if ("theme".equals(preference.C)) {
            // The dialog is not cancelable, so it closes through OK, which applies whatever index
            // the item listener last stored.
            SharedPreferences.Editor editor = preferences.edit();

            DialogBuilder builder = new DialogBuilder(requireContext());
            AlertParams params = (AlertParams) builder.params;
            params.title = params.context.getText(R.string.app_theme);
            ((AlertParams) builder.params).cancelable = false;

            // The checked item starts at the stored index, with the same default of 2 that
            // ThemeChoiceListener uses.
            builder.setSingleChoiceItems(getResources().getStringArray(R.array.app_theme), preferences.getInt("themeSetting", 2), new ThemeChoiceListener(0, editor));

            ThemeChoiceListener okListener = new ThemeChoiceListener(1, this);
            AlertParams buttonParams = (AlertParams) builder.params;
            buttonParams.positiveButtonText = buttonParams.context.getText(android.R.string.ok);
            ((AlertParams) builder.params).positiveButtonListener = okListener;
            builder.create().show();
        } else if ("language".equals(preference.C)) {
            // Below API 33 this does nothing. If the locale screen cannot be launched, the app
            // details screen is tried, and a second failure is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                    intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
            }
        } else if ("clean".equals(preference.C)) {
            // commit is synchronous, so the toast appears only after a successful write. History
            // is set to an empty string, not removed.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("history", Context.MODE_PRIVATE).edit();
            editor.putString("newHistory", "");
            if (editor.commit()) {
                Toast.makeText(getContext(), getString(R.string.cleared), Toast.LENGTH_SHORT).show();
            }
        } else if ("privacy".equals(preference.C)) {
            // Pages open only when online, and otherwise a long toast is shown. Any exception
            // while building the dialog is swallowed.
            if (NumberUtils.isOnline(getContext()))
                try {
                    showWebPage("http://apps.example/moreapps/privacy-policy.html", "Privacy Policy");
                } catch (Exception ignored) {

                }
            else Toast.makeText(getContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
        } else if ("terms".equals(preference.C)) {
            if (NumberUtils.isOnline(getContext()))
                try {
                    showWebPage("http://apps.example/moreapps/terms-and-conditions.html", "Terms and Conditions");
                } catch (Exception ignored) {

                }
            else Toast.makeText(getContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads url into a new WebView that becomes the dialog's content, titled with title and closed
     * through a Close button.
     */
    public final void showWebPage(String url, String title) {
        zv builder = new zv(getContext());
        builder.o(title);

        WebView webView = new WebView(getContext());
        webView.loadUrl(url);
        webView.setWebViewClient(new WebPageClient(3, this));
        ((AlertParams) builder.u).view = webView;

        WebDialogCloseListener closeListener = new WebDialogCloseListener(3, this);
        AlertParams params = (AlertParams) builder.u;
        params.negativeButtonText = "Close";
        params.negativeButtonListener = closeListener;
        builder.h().show();
    }
}
