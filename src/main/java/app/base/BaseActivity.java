/*
 * Activity base that fixes the start-up order of the tool screens and offers a shared ad banner
 * loader. onCreate runs the platform setup and stores the default SharedPreferences in
 * preferences. It then calls the three empty layout hooks in order. loadBanner sizes an adaptive
 * banner to the screen width and attaches it to a container.
 */
package app.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quick.simple.calculator.R;

/**
 * Base of the tool screens. onCreate loads the default preferences and then lets the subclass set
 * its content view, so the subclass's onCreate can use both right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentLayout();
        // The hooks always run in the order setContentLayout, bindContentView, setLayout, so a
        // later hook can rely on views set by an earlier one.
        bindContentView();
        setLayout();
    }

    /** Sets the screen's content view; each screen overrides the one of these three it uses. */
    public void setContentLayout() {
    }

    public void bindContentView() {
    }

    public void setLayout() {
    }

    /** Puts an ad banner as the only child of container and loads it, reporting to listener. */
    public final AdView loadBanner(ViewGroup container, AdListener listener) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_unit_id));
        // Removing the existing children first means a second call replaces the old banner rather
        // than stacking another one.
        container.removeAllViews();
        container.addView(adView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width is converted to dp, e.g. 1080 px at density 2.75 is 392.7, which the int cast
        // truncates to 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(listener);
        return adView;
    }
}
