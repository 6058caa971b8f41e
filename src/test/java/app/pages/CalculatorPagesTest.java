/*
 * Runs MainActivity under Robolectric and taps its buttons by id, checking the live expression and
 * result texts. The test covers how "=" moves the result into the expression and saves the line in
 * the "history" preferences, and that an error result is not saved. It also checks that the
 * convert icon switches the pager between the history page and the calculator page.
 */
package app.pages;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculatorPagesTest {

    @Test
    public void calculatorPageSavesWhatTheHistoryPageShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before any view is looked up.
        ShadowLooper.idleMainLooper();
        ViewPager2 pages = activity.findViewById(R.id.calculatorPager);
        // the main screen opens on the calculator; "=" on nothing adds nothing
        activity.findViewById(R.id.result).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.expressionText)).getText().toString());

        for (int id : new int[]{R.id.sin, R.id.zero, R.id.openParenthesis, R.id.plus, R.id.seven, R.id.percent, R.id.multiply, R.id.two}) {
            activity.findViewById(id).performClick();
        }
        TextView expression = activity.findViewById(R.id.expressionText);
        TextView result = activity.findViewById(R.id.resultText);
        assertEquals("sin(0)+7%×2", expression.getText().toString());
        // The result is computed while typing, before "=": 7% reads as 0.07, times 2 gives 0.14,
        // and sin(0) adds 0.
        assertEquals("0.14", result.getText().toString());
        activity.findViewById(R.id.result).performClick();
        assertEquals("0.14", expression.getText().toString());
        // This is the only entry so far; the history list later shows it as its single item.
        assertEquals("sin(0)+7%×2 = 0.14", activity.getSharedPreferences("history", Context.MODE_PRIVATE).getString("newHistory", ""));

        // an error is not saved and is drawn in the error colour
        for (int id : new int[]{R.id.divide, R.id.zero, R.id.result}) {
            activity.findViewById(id).performClick();
        }
        // The expression now holds 0.14, so these taps compute 0.14÷0, whose result is the error
        // string.
        assertEquals(activity.getString(R.string.error), result.getText().toString());
        assertEquals(activity.getColor(R.color.error_color), result.getCurrentTextColor());

        activity.findViewById(R.id.convertIcon).performClick();
        ShadowLooper.idleMainLooper();
        // The icon leads to page 0, which holds the history list; a second tap returns to page 1,
        // the calculator.
        assertEquals(0, pages.getCurrentItem());
        ListView list = activity.findViewById(R.id.historyList);
        // Only the first calculation is listed: the division by zero added nothing.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("sin(0)+7%×2 = 0.14", list.getAdapter().getItem(0));
        activity.findViewById(R.id.convertIcon).performClick();
        assertEquals(1, pages.getCurrentItem());
    }
}
