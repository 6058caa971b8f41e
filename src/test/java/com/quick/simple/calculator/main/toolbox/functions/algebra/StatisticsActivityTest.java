/*
 * Robolectric tests type numbers into the statistics list, one EditText row per value, and read
 * each computed statistic. They check that empty or unparseable rows are ignored, that swiping
 * either way removes a row and recomputes, and that the back button finishes the activity.
 */
package com.quick.simple.calculator.main.toolbox.functions.algebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quick.simple.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import statistics.StatisticsTouchCallback;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * Adds rows until there are enough, then measures and lays out the RecyclerView in a fixed 480
     * by 4000 box so that a view holder is bound for every position. Without that layout pass,
     * findViewHolderForAdapterPosition would return null. Each row's itemView is itself the
     * EditText.
     */
    private static RecyclerView type(StatisticsActivity activity, String... values) {
        RecyclerView list = activity.findViewById(R.id.inputStatistics);
        while (list.getAdapter().getItemCount() < values.length) {
            activity.findViewById(R.id.addButton).performClick();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < values.length; i++) {
            ((EditText) list.findViewHolderForAdapterPosition(i).itemView).setText(values[i]);
        }
        return list;
    }

    private static String text(StatisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void valuesGiveEveryStatistic() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Sum 40 over 8 gives mean 5. The squared deviations 9+1+1+1+0+0+4+16 = 32, and 32 / 8
        // gives population variance 4 and deviation 2. The squares sum to 232, 232 / 8 = 29, and
        // the RMS is √29. The LCM of 2, 4, 5, 7 and 9 is 1260, shown with a group separator.
        type(activity, "2", "4", "4", "4", "5", "5", "7", "9");
        assertEquals("5", text(activity, R.id.mean_value));
        assertEquals("4", text(activity, R.id.variance_value));
        assertEquals("2", text(activity, R.id.std_dev_value));
        assertEquals("40", text(activity, R.id.sum_value));
        assertEquals("1", text(activity, R.id.gcd_value));
        assertEquals("1,260", text(activity, R.id.lcm_value));
        assertEquals("5.3851648071", text(activity, R.id.rms_value));
        assertTrue(text(activity, R.id.geometric_mean_value).startsWith("4.60"));
        assertTrue(text(activity, R.id.harmonic_mean_value).startsWith("4.20"));
    }

    @Test
    public void badRowsAreSkippedAndSwipingRemovesARow() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The empty, 'x' and '-' rows are skipped, leaving 12, 18 and 30: GCD 6, LCM 180, sum 60
        // and mean 60 / 3 = 20, not 60 / 6.
        RecyclerView list = type(activity, "12", "", "18", "x", "-", "30");
        assertEquals("6", text(activity, R.id.gcd_value));
        assertEquals("180", text(activity, R.id.lcm_value));
        assertEquals("60", text(activity, R.id.sum_value));
        assertEquals("20", text(activity, R.id.mean_value));

        // Removing 30 leaves 12 and 18: sum 30, LCM 36.
        new StatisticsTouchCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(5), ItemTouchHelper.LEFT);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("30", text(activity, R.id.sum_value));
        assertEquals("36", text(activity, R.id.lcm_value));

        new StatisticsTouchCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // Once the row at 0 is gone, position 1 holds 18. Swiping right removes it just as left
        // does, and with only unparseable rows left the results are blank rather than zero.
        new StatisticsTouchCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.RIGHT);
        assertEquals("", text(activity, R.id.sum_value));
        assertEquals("", text(activity, R.id.mean_value));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
