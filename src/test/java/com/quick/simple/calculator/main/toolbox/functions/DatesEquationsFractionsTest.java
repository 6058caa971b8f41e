/*
 * Robolectric tests drive the date range, date calculator, linear and quadratic equation, fraction
 * and step animation screens by typing text, clicking views and calling picker callbacks directly,
 * then compare the displayed strings. Two helpers serve the fraction pager: one switches to a page
 * and finds its fragment, the other fills its four fields in a fixed order and reads the result.
 * Most checks rely on results recalculating synchronously on each setText. The main looper is
 * idled only where a click, selection or delayed post hands work to it.
 */
package com.quick.simple.calculator.main.toolbox.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import app.date.DateRangeFragment;
import app.loan.DatePickerSelectionListener;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.toolbox.functions.equation.EquationActivity;
import com.quick.simple.calculator.main.toolbox.functions.fraction.FractionActivity;
import com.quick.simple.calculator.main.toolbox.functions.time.DateRangeActivity;
import dates.DateCalculatorFragment;
import equations.LinearEquationFragment;
import equations.QuadraticEquationFragment;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import steps.StepAnimationFragment;

@RunWith(RobolectricTestRunner.class)
public class DatesEquationsFractionsTest {

    /**
     * Returns the UTC midnight of the given day, with the month zero-based as the Calendar
     * constants are. clear() zeroes the time fields and milliseconds first; without it the current
     * time of day would leak into the value and could shift the day count.
     */
    private static long utc(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * The range picker is opened for real only to check that its dialog is added under the
     * DATE_PICKER_START tag. The range itself is then fed straight to onPositiveButtonClick: two
     * UTC midnights two months apart in a leap year give 31 + 29 = 60 days.
     */
    @Test
    public void dateRangeCountsDaysAndCalculatorMovesADate() {
        DateRangeActivity activity = Robolectric.buildActivity(DateRangeActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        DateRangeFragment range = (DateRangeFragment) fragments.findFragmentById(R.id.dateRangeContainer);
        range.getView().findViewById(R.id.pickRangeButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(range.getParentFragmentManager().findFragmentByTag("DATE_PICKER_START"));
        range.onPositiveButtonClick(new Pair<>(utc(2024, Calendar.JANUARY, 1), utc(2024, Calendar.MARCH, 1)));
        assertEquals("60 days", range.daysText.getText().toString());

        DateCalculatorFragment calculator = (DateCalculatorFragment) fragments.findFragmentById(R.id.dateCalculatorContainer);
        // Local midnight, unlike utc; the expected texts below are formatted from this same
        // Calendar in the default zone and locale.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2024, Calendar.JANUARY, 1);
        new DatePickerSelectionListener(2, calculator).onPositiveButtonClick(start.getTimeInMillis());
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(start.getTime()), calculator.dateText.getText().toString());
        // Typing the count alone updates the result: 30 days are added, shown in MEDIUM format
        // while the picked date uses SHORT.
        calculator.daysInput.setText("30");
        Calendar expected = (Calendar) start.clone();
        expected.add(Calendar.DAY_OF_MONTH, 30);
        DateFormat medium = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        assertEquals(medium.format(expected.getTime()), calculator.resultText.getText().toString());
        // Subtract turns the same 30 days backwards, so the expected date goes from start + 30 to
        // start - 30 by taking off 60.
        calculator.subtractButton.performClick();
        expected.add(Calendar.DAY_OF_MONTH, -60);
        assertEquals(medium.format(expected.getTime()), calculator.resultText.getText().toString());
        // Text that does not parse as a count empties the result instead of keeping the last date.
        calculator.daysInput.setText("3-");
        assertEquals("", calculator.resultText.getText().toString());
    }

    /**
     * 3x + 1 = 0 gives x = -1/3, shown with ten decimals; commas are stripped so that group
     * separators cannot break the match. With a = 0 there is no single root, so the error text is
     * shown.
     */
    @Test
    public void equationsSolveAsCoefficientsAreTyped() {
        EquationActivity activity = Robolectric.buildActivity(EquationActivity.class).setup().get();
        LinearEquationFragment linear = (LinearEquationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.linearEquationContainer);
        linear.coefficientAInput.setText("3");
        linear.coefficientBInput.setText("1");
        assertEquals("3 𝑥 + 1 = 0", linear.equationView.getText().toString());
        assertEquals("-0.3333333333", linear.resultView.getText().toString().replace(",", ""));
        linear.coefficientAInput.setText("0");
        assertEquals(activity.getString(R.string.error), linear.resultView.getText().toString());

        // 1, -5, 6 give discriminant 25 - 24 = 1 and roots (5 ± 1) / 2, the larger one, 3, shown
        // first. The equation text keeps '+ -5' without folding the sign. Then b = 0 and c = 1
        // give discriminant -4 and the no-real-roots text, and a = 0 gives the error text.
        QuadraticEquationFragment quadratic = (QuadraticEquationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quadraticEquationContainer);
        quadratic.coefficientAInput.setText("1");
        quadratic.coefficientBInput.setText("-5");
        quadratic.coefficientCInput.setText("6");
        assertEquals("1 𝑥² + -5 𝑥 + 6 = 0", quadratic.equationView.getText().toString());
        assertEquals("3", quadratic.firstRootView.getText().toString());
        assertEquals("2", quadratic.secondRootView.getText().toString());
        quadratic.coefficientBInput.setText("0");
        quadratic.coefficientCInput.setText("1");
        assertEquals(activity.getString(R.string.no_real_roots), quadratic.firstRootView.getText().toString());
        quadratic.coefficientAInput.setText("0");
        assertEquals(activity.getString(R.string.error), quadratic.secondRootView.getText().toString());
    }

    /**
     * Jumps without animation and idles so the page's fragment is created. It is then found by the
     * "f" + position tag that FragmentStateAdapter gives its fragments when item ids equal
     * positions.
     */
    private static View page(FractionActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /**
     * Fills the first numerator, first denominator, second numerator and second denominator in
     * that order; fewer values leave the later fields as they were. The result is read right after
     * the last setText.
     */
    private static String type(View page, String... values) {
        int[] ids = {R.id.firstNumerator, R.id.firstDenominator, R.id.secondNumerator, R.id.secondDenominator};
        for (int i = 0; i < values.length; i++) {
            ((EditText) page.findViewById(ids[i])).setText(values[i]);
        }
        return ((TextView) page.findViewById(R.id.fractionResult)).getText().toString();
    }

    /**
     * Operator 0 adds: 1/2 + 1/3 = 5/6. After selecting 3, the same input gives 3/2, which is 1/2
     * ÷ 1/3. A zero second numerator or a zero denominator gives the error text, and a lone '-'
     * gives an empty result.
     */
    @Test
    public void eachFractionPageGivesItsResult() {
        FractionActivity activity = Robolectric.buildActivity(FractionActivity.class).setup().get();
        String error = activity.getString(R.string.error);
        View operations = page(activity, 0);
        assertEquals("5/6", type(operations, "1", "2", "1", "3"));
        ((Spinner) operations.findViewById(R.id.operatorSpinner)).setSelection(3);
        // Spinner selection reaches its listener through a posted message, so the looper is idled
        // before typing again.
        ShadowLooper.idleMainLooper();
        assertEquals("3/2", type(operations, "1", "2", "1", "3"));
        assertEquals(error, type(operations, "1", "2", "0", "3"));
        assertEquals(error, type(operations, "1", "0", "1", "3"));
        assertEquals("", type(operations, "1", "-", "1", "3"));
        assertEquals("0.375", type(page(activity, 1), "3", "8"));
        // Page 2 reduces by the GCD and moves the sign to the numerator: 4/-6 becomes -2/3, and
        // 6/3 becomes the whole number 2.
        View simplify = page(activity, 2);
        assertEquals("-2/3", type(simplify, "4", "-6"));
        assertEquals("2", type(simplify, "6", "3"));
        assertEquals(error, type(simplify, "6", "0"));
    }

    @Test
    public void stepsAppearOneByOneThenDone() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StepAnimationFragment steps = new StepAnimationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();
        steps.play(Arrays.asList("a", "b", "c"));
        // Runs two seconds of main looper time so that every delayed post revealing a step, and
        // the final status, fires.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("a;  b;  c", steps.stepsView.getText().toString());
        assertEquals(host.getString(R.string.done), steps.statusView.getText().toString());
        assertEquals(View.GONE, steps.progressView.getVisibility());
    }
}
