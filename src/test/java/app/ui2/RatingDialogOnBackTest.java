/*
 * Presses back on three tool screens and drives the rating dialog that appears, checking toasts,
 * started activities and that the screen finishes. Back presses are counted in "clickrate" in the
 * "UserPreferences" file, which all screens share. The test therefore resets that count between
 * parts to decide what the next press does.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.converter.UnitActivity;
import com.quick.simple.calculator.main.toolbox.functions.random.RandomNumberActivity;
import com.quick.simple.calculator.main.toolbox.functions.shopping.ShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogOnBackTest {
    /**
     * Presses back and returns the newest dialog, which must be showing.
     */
    static Dialog back(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Sets the stars on the dialog's rating bar, then taps the rate button.
     */
    static void rate(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.rating_r)).setRating(stars);
        dialog.findViewById(R.id.rateUs).performClick();
    }

    /**
     * getNextStartedActivity pops the newest intent, so once the store intent has been taken, the
     * next one is the start of MainActivity. The screen must also be finishing.
     */
    static void assertOpensMain(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingBelowFourThanksNoRatingAsksAndNotNowOpensMain() {
        // unit screen (kind 0): no rating keeps the dialog and asks for one; 3 stars thanks
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class).setup().get();
        Dialog dialog = back(unit);
        rate(dialog, 0);
        assertTrue(dialog.isShowing());
        assertEquals(unit.getString(R.string.selectARating), ShadowToast.getTextOfLatestToast());
        // Zero stars starts nothing.
        assertNull(shadowOf(unit).getNextStartedActivity());
        rate(dialog, 3);
        assertFalse(dialog.isShowing());
        assertEquals(unit.getString(R.string.thanksFrQuickRat), ShadowToast.getTextOfLatestToast());
        assertOpensMain(unit);

        // shopping screen (default kind): not now opens main
        ShoppingActivity shopping = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        dialog = back(shopping);
        dialog.findViewById(R.id.notNow).performClick();
        assertFalse(dialog.isShowing());
        assertOpensMain(shopping);

        // the screens share one count of back presses
        SharedPreferences prefs = unit.getSharedPreferences("UserPreferences", 0);
        // One back press on each of the two screens gives 2.
        assertEquals(2, prefs.getInt("clickrate", 0));
        // Reset, so the new unit screen's press counts as one of the first three.
        prefs.edit().putInt("clickrate", 0).commit();

        // unit screen: 4 or more opens the store page on top of main; past three presses rate does
        // as not now
        unit = Robolectric.buildActivity(UnitActivity.class).setup().get();
        rate(back(unit), 4);
        assertEquals(Intent.ACTION_VIEW, shadowOf(unit).getNextStartedActivity().getAction());
        assertOpensMain(unit);
        unit = Robolectric.buildActivity(UnitActivity.class).setup().get();
        dialog = back(unit);
        // clickCount is set after back yet still decides what rate does, so the field, not the
        // stored count, is read when rate is tapped.
        unit.clickCount = 4;
        rate(dialog, 0);
        assertFalse(dialog.isShowing());
        assertOpensMain(unit);
        // Reset again, so the random screen shows its dialog.
        prefs.edit().putInt("clickrate", 0).commit();

        // random screen (kind 2): 4 or more opens the store page first; the third back press
        // opens main without a dialog
        RandomNumberActivity random = Robolectric.buildActivity(RandomNumberActivity.class).setup().get();
        rate(back(random), 5);
        // started intents come back latest first: the store page is on top of main
        Intent store = shadowOf(random).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.quick.simple.calculator", store.getDataString());
        assertOpensMain(random);
        // With 2 stored presses the next back is the third, which skips the dialog.
        prefs.edit().putInt("clickrate", 2).commit();
        RandomNumberActivity again = Robolectric.buildActivity(RandomNumberActivity.class).setup().get();
        // The newest dialog is still the earlier one after back, so no new dialog was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        again.onBackPressed();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
