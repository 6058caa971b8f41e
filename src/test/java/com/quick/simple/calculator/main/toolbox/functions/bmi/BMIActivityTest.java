/*
 * Robolectric tests type a height in centimetres and a weight in kilograms into the BMI screen
 * through its view binding. They check the value, the category text, which category bar is
 * highlighted and in what colour, and the gap to the normal range. They also check that unusable
 * input keeps the last result, and that the next key, the info button and lav behave as expected.
 */
package com.quick.simple.calculator.main.toolbox.functions.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import databinding.ActivityBmiBinding;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    /**
     * Bars are painted with plain colours, so the background is read as a ColorDrawable; any other
     * drawable would throw ClassCastException.
     */
    private static int colour(View bar) {
        return ((ColorDrawable) bar.getBackground()).getColor();
    }

    @Test
    public void heightAndWeightGiveValueCategoryBarAndGap() {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        ActivityBmiBinding b = activity.binding;
        // 90 / 1.75² = 90 / 3.0625 = 29.387, shown to two decimals as 29.39; the gap is shown in
        // whole kilograms.
        b.heightInput.setText("175");
        b.weightInput.setText("90");
        assertEquals("29.39", b.bmiValueText.getText().toString());
        assertEquals(activity.getString(R.string.overweight), b.bmiCategoryText.getText().toString());
        assertEquals(activity.getColor(R.color.level_e), colour(b.overweightBar));
        assertEquals(activity.getString(R.string.lose_weight), b.gapMessageText.getText().toString());
        assertEquals("14", b.gapValueText.getText().toString());

        // 50 / 3.0625 = 16.33. The overweight bar highlighted before goes back to
        // BmiColors.colorOf(6, activity), so only the current category's bar keeps a highlight
        // colour.
        b.weightInput.setText("50");
        assertEquals("16.33", b.bmiValueText.getText().toString());
        assertEquals(activity.getString(R.string.moderate_thinness), b.bmiCategoryText.getText().toString());
        assertEquals(BmiColors.colorOf(6, activity), colour(b.overweightBar));
        assertEquals(activity.getColor(R.color.level_b), colour(b.moderateThinnessBar));
        assertEquals(activity.getString(R.string.lose_gain_more), b.gapMessageText.getText().toString());
        assertEquals("7", b.gapValueText.getText().toString());

        // 70 / 3.0625 = 22.86 lies in the normal range, so the whole gap row is hidden.
        b.weightInput.setText("70");
        assertEquals(activity.getString(R.string.normal), b.bmiCategoryText.getText().toString());
        assertEquals(View.GONE, b.gapLayout.getVisibility());

        b.heightInput.setText("170");
        // 120 / 1.7² = 120 / 2.89 = 41.52.
        b.weightInput.setText("120");
        assertEquals("41.52", b.bmiValueText.getText().toString());
        assertEquals(activity.getString(R.string.obese_three), b.bmiCategoryText.getText().toString());
        assertEquals(activity.getColor(R.color.level_h), colour(b.obeseThreeBar));
    }

    @Test
    public void zeroOrHalfTypedFieldLeavesTheResultAndKeysWork() {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        ActivityBmiBinding b = activity.binding;
        b.heightInput.setText("175");
        b.weightInput.setText("90");
        // Zero, a lone point, a lone sign and empty text each leave 29.39 in place rather than
        // clearing it; a zero height likewise never divides.
        for (String weight : new String[]{"0", ".", "-", ""}) {
            b.weightInput.setText(weight);
            assertEquals("29.39", b.bmiValueText.getText().toString());
        }
        b.weightInput.setText("90");
        b.heightInput.setText("0");
        assertEquals("29.39", b.bmiValueText.getText().toString());

        // The IME next action on height moves focus to weight. The info button then opens a
        // dialog, and lav finishes the activity.
        b.heightInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(b.weightInput.hasFocus());
        activity.findViewById(R.id.more_info_bmi).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.lav.performClick();
        assertTrue(activity.isFinishing());
    }
}
