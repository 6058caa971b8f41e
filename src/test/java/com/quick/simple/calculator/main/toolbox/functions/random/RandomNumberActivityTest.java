/*
 * Robolectric tests open RandomNumberActivity and reach the RandomNumberScreen fragment it hosts
 * in randomScreenContainer, then drive its min field, max field and toggle button. Time moves only
 * on the main looper's fake clock, so the changing result can be read at fixed steps without real
 * waiting. The ad test sets the static MobileAds.fillForTests flag and resets it in finally.
 * Because the flag is static, leaving it set would change the banner in every later test.
 */
package com.quick.simple.calculator.main.toolbox.functions.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.quick.simple.calculator.R;

import app.random.RandomNumberScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RandomNumberActivityTest {
    static RandomNumberScreen open() {
        RandomNumberActivity activity = Robolectric.buildActivity(RandomNumberActivity.class).setup().get();
        // setup() takes the activity through to resumed, so the fragment is already attached when
        // it is looked up here.
        return (RandomNumberScreen) activity.getSupportFragmentManager().findFragmentById(R.id.randomScreenContainer);
    }

    static String result(RandomNumberScreen screen) {
        return screen.resultText.getText().toString();
    }

    @Test
    public void ticksWithinTheRangeUntilStopped() {
        RandomNumberScreen screen = open();
        assertEquals("Start", screen.toggleButton.getText().toString());
        screen.minInput.setText("1");
        screen.maxInput.setText("6");
        screen.toggleButton.performClick();
        assertTrue(screen.generating);
        assertEquals("Stop", screen.toggleButton.getText().toString());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // There are 200 steps of 80 ms of fake time. Every reading must lie in 1..6, and all
            // six values must appear, which shows that both 1 and 6 are inclusive ends.
            ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
            int value = Integer.parseInt(result(screen));
            assertTrue(value >= 1 && value <= 6);
            seen.add(result(screen));
        }
        assertEquals(6, seen.size());

        screen.toggleButton.performClick();
        assertFalse(screen.generating);
        assertEquals("Start", screen.toggleButton.getText().toString());
        String frozen = result(screen);
        // Two seconds with the value unchanged show that no tick is still scheduled after Stop.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(frozen, result(screen));
    }

    @Test
    public void aLoadedBannerShowsItsBox() {
        // The flag is static and shared by every test, which is why finally always resets it.
        MobileAds.fillForTests = true;
        try {
            RandomNumberActivity activity = (RandomNumberActivity) open().requireActivity();
            // This runs whatever the banner load posted, so its outcome reaches the container
            // before the visibility check.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        } finally {
            MobileAds.fillForTests = false;
        }
    }

    @Test
    public void refusesMaxBelowMinAndStopsOnANonNumber() {
        RandomNumberScreen screen = open();
        screen.minInput.setText("6");
        screen.maxInput.setText("1");
        screen.toggleButton.performClick();
        // A max below the min never starts: generating stays false and the timer_zero_message
        // toast is shown.
        assertFalse(screen.generating);
        assertEquals(screen.getString(R.string.timer_zero_message), ShadowToast.getTextOfLatestToast());

        // a number typed over with text while running stops the ticking with its message
        screen.maxInput.setText("9");
        screen.toggleButton.performClick();
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
        String last = result(screen);
        screen.maxInput.setText("nine");
        // The bad text is seen only when the clock moves, so the fields are read again as the
        // ticking goes on rather than when the text changes.
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
        assertEquals(screen.getString(R.string.invalid_number_format), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.generating);
        assertEquals("Start", screen.toggleButton.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a further second the result still equals the last good value, so stopping on bad
        // input cancels the ticking.
        assertEquals(last, result(screen));
    }
}
