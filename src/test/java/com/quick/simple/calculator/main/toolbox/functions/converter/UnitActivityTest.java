/*
 * A Robolectric test of the unit converter. It picks the from and to units through their picker
 * dialog, types amounts and reads the result. It also checks that banner callbacks record named
 * events in the activity's event bundle.
 */
package com.quick.simple.calculator.main.toolbox.functions.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.quick.simple.calculator.R;

import app.ui.listeners.PickerDialog;
import app.ui2.BannerAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {
    /**
     * fillForTests is static, so it is reset after every test; if left true, later tests in the
     * same run would see loaded banners.
     */
    @After
    public void noFill() {
        MobileAds.fillForTests = false;
    }

    /**
     * Clicking a unit field opens a PickerDialog; clicking a row by position must pick that unit
     * and dismiss the dialog.
     */
    static void pick(UnitActivity activity, int fieldId, int position) {
        activity.findViewById(fieldId).performClick();
        PickerDialog dialog = (PickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.listView.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void convertsKilometresToMetresAndBackAndClearsOnEmptyAmount() {
        MobileAds.fillForTests = true;
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class).setup().get();
        EditText amount = activity.findViewById(R.id.amountInput);
        TextView result = activity.findViewById(R.id.resultView);
        TextView from = activity.findViewById(R.id.fromUnitView);
        TextView to = activity.findViewById(R.id.toUnitView);

        // a loaded banner records its event instead of throwing
        ShadowLooper.idleMainLooper();
        // Each event is stored in eventBundle with its own name as both the key and the value.
        assertEquals("FirstAct_collasible_banner_load", activity.eventBundle.getString("FirstAct_collasible_banner_load"));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // so do a click and an impression
        BannerAdListener listener = new BannerAdListener(activity, 0);
        listener.onAdClicked();
        listener.onAdImpression();
        assertEquals("FirstAct_collasible_banner_click", activity.eventBundle.getString("FirstAct_collasible_banner_click"));
        assertEquals("FirstAct_collasible_banner_AdImpression", activity.eventBundle.getString("FirstAct_collasible_banner_AdImpression"));

        // Row 0 is kilometres and row 1 is metres, so 1 km gives 1000 m; the swapped pair turns
        // 1000 m into 1 km.
        pick(activity, R.id.fromUnitView, 0);
        pick(activity, R.id.toUnitView, 1);
        assertEquals("km", from.getText().toString());
        assertEquals("m", to.getText().toString());
        amount.setText("1");
        assertEquals("1000", result.getText().toString());

        // picking new units recalculates with them
        pick(activity, R.id.fromUnitView, 1);
        pick(activity, R.id.toUnitView, 0);
        assertEquals("m", from.getText().toString());
        assertEquals("km", to.getText().toString());
        amount.setText("1000");
        assertEquals("1", result.getText().toString());

        // An empty amount clears the result rather than showing zero.
        amount.setText("");
        assertEquals("", result.getText().toString());
    }
}
