/*
 * Tests the first-run screen, which branches on the "isfirst" boolean in default shared
 * preferences. While it is unset or true, the animation and both link texts stay visible and
 * nothing starts until the animation is tapped. That tap writes false and starts SpalshCode. Once
 * false, SpalshCode starts during setup and the animation and second link are hidden. The link
 * texts open a web dialog when a network is active and show a toast otherwise.
 */
package com.quick.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTwoTest {

    @Test
    public void firstLaunchShowsAnimationAndLinksThenTapOpensSplash() {
        SplashTwo splash = Robolectric.setupActivity(SplashTwo.class);
        shadowOf(Looper.getMainLooper()).idle();
        // On a first launch no activity may start by itself, even after the looper has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.animationView.getVisibility());
        assertEquals(View.VISIBLE, splash.firstTextView.getVisibility());
        assertEquals(View.VISIBLE, splash.secondTextView.getVisibility());

        splash.animationView.performClick();
        // Reading with a default of true means this fails if the tap never wrote the key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isfirst", true));
        assertEquals(SpalshCode.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensSplashAtOnce() {
        // commit writes synchronously, so the value is stored before setupActivity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isfirst", false).commit();
        SplashTwo splash = Robolectric.setupActivity(SplashTwo.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SpalshCode.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, splash.animationView.getVisibility());
        assertEquals(View.GONE, splash.secondTextView.getVisibility());
    }

    @Test
    public void linksOpenWebDialogOnlineAndToastOffline() {
        SplashTwo splash = Robolectric.setupActivity(SplashTwo.class);
        // The second link opens a "Privacy Policy" alert; its neutral button closes it once the
        // looper runs.
        splash.secondTextView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection, so the first link shows a
        // toast instead of a dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.firstTextView.performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
    }
}
