/*
 * Click handler for three buttons on SplashTwo, picked by option. Option 0 records that the first
 * launch is over and opens SpalshCode. Option 1 shows the terms page in a web dialog, and any
 * other value shows the privacy page. The web options check the network first and show a toast
 * when offline. Any exception from showing the dialog is swallowed.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.SplashTwo;

import util.NumberUtils;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final SplashTwo activity;
    public final int option;

    public MoreAppsClickListener(SplashTwo splashTwo, int option) {
        this.option = option;
        this.activity = splashTwo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int option = this.option;
        SplashTwo splashTwo = this.activity;
        switch (option) {
            case 0:
                // A fresh editor is taken for each click and stored on the activity.
                splashTwo.preferencesEditor = splashTwo.preferences.edit();
                splashTwo.preferencesEditor.putBoolean("isfirst", false);
                // commit() writes synchronously, so isfirst is saved as false before SpalshCode
                // starts.
                splashTwo.preferencesEditor.commit();
                splashTwo.startActivity(new Intent(splashTwo, SpalshCode.class));
                return;
            case 1:
                if (NumberUtils.isNetworkAvailable(splashTwo.getApplicationContext())) {
                    try {
                        splashTwo.showWebDialog("http://apps.example/moreapps/terms-and-conditions.html", "Terms and Conditions");
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                Toast.makeText(splashTwo.getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                return;
            default:
                if (NumberUtils.isNetworkAvailable(splashTwo.getApplicationContext())) {
                    try {
                        splashTwo.showWebDialog("http://apps.example/moreapps/privacy-policy.html", "Privacy Policy");
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                Toast.makeText(splashTwo.getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
