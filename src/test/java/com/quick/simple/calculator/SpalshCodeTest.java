/*
 * Drives the splash activity through its remote-config startup, which ends by starting
 * MainActivity and finishing, either directly or after an interstitial. The second test swaps the
 * Context held by the shared RemoteConfig for a wrapper whose resources return a custom defaults
 * XML. It puts the real one back in finally, because that config instance outlives the test. The
 * third test checks that coming back to the screen opens main again and that destroy removes the
 * screen's update listener from the config.
 */
package com.quick.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.quick.simple.calculator.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import firebase.FirebaseCore;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

@RunWith(RobolectricTestRunner.class)
public class SpalshCodeTest {

    /**
     * getNextStartedActivity pops the queued intent, so each call both checks and drains one
     * start; it throws NullPointerException if nothing was started.
     */
    private static String nextStarted(SpalshCode splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void defaultsThenFetchAndActivateOpenMain() {
        SpalshCode splash = Robolectric.setupActivity(SpalshCode.class);
        // Runs the work posted to the main looper so startup has finished before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // All six ad flags must read "no" after startup; the key is passed as the assertion
        // message so a failure names the flag.
        for (String key : new String[] {"splash_ad", "settings_ad", "unit_ad", "finance_ad", "shopping_ad", "random_ad"}) {
            assertEquals(key, "no", SpalshCode.remoteConfig.getString(key));
        }
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void entryWithoutValueIsSkippedAndSplashAdGoesThroughInterstitial() throws Exception {
        RemoteConfig config = ((RemoteConfigComponent) FirebaseCore.getInstance().get(RemoteConfigComponent.class)).getRemoteConfig();
        // getField resolves only public fields, so this lookup fails if context stops being
        // public.
        Field contextField = RemoteConfig.class.getField("context");
        contextField.setAccessible(true);
        Context realContext = config.context;
        // splash_ad gets a value, while unit_ad is an entry with a key and no value element, which
        // must be skipped rather than stop the parse.
        Resources resources = MyApplicationTest.resourcesReading("<defaultsMap>"
                + "<entry><key>splash_ad</key><value>yes</value></entry>"
                + "<entry><key>unit_ad</key></entry></defaultsMap>");
        // The wrapper forwards every other call to the real context and only replaces
        // getResources; it has to be in place before the splash is created so these defaults are
        // the ones read.
        contextField.set(config, new ContextWrapper(realContext) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        try {
            SpalshCode splash = Robolectric.setupActivity(SpalshCode.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("yes", config.getString("splash_ad"));
            // The skipped entry leaves unit_ad unset, which getString reports as an empty string.
            assertEquals("", config.getString("unit_ad"));
            // The loading dialog showed while the ad loaded; the stand-in has no fill, so main opens.
            assertEquals(splash.loadingDialog, ShadowDialog.getLatestDialog());
            assertFalse(splash.loadingDialog.isShowing());
            assertEquals(MainActivity.class.getName(), nextStarted(splash));

            // With an ad to show, main opens when the ad is dismissed (SplashTwo clears the flag first).
            MobileAds.fillForTests = true;
            // The flag is static and survives the first activity, so it is cleared before the
            // second launch.
            SpalshCode.adDismissed = false;
            splash = Robolectric.setupActivity(SpalshCode.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), nextStarted(splash));
        } finally {
            MobileAds.fillForTests = false;
            contextField.set(config, realContext);
        }
    }

    @Test
    public void comingBackGoesToMain() {
        ActivityController<SpalshCode> controller = Robolectric.buildActivity(SpalshCode.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the start made on first launch so the next read sees only the one from restart.
        nextStarted(controller.get());
        controller.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), nextStarted(controller.get()));
        // the finished screen leaves the config's update listeners
        assertTrue(SpalshCode.remoteConfig.listeners.listeners.contains(controller.get().updateListener));
        controller.stop().destroy();
        // controller.get() still returns the destroyed instance, so its listener can be looked up
        // after destroy.
        assertFalse(SpalshCode.remoteConfig.listeners.listeners.contains(controller.get().updateListener));
    }
}
