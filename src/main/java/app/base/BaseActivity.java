package app.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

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
}
