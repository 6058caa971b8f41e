/*
 * Robolectric tests of the finance screen, a four-tab ViewPager2 holding the loan, interest,
 * compound interest and investment return pages. Helpers open the activity, jump to a page and
 * find its fragment by tag, type into a field and idle, and read a pie chart's private fields by
 * reflection to parse the number at the end of its centre text. The tests check each page's
 * result, that unfinished input keeps the last result, and whether the banner box shows. They also
 * check how the back button, the rating dialog and the stored press count lead to the main screen
 * or the store page.
 */
package com.quick.simple.calculator.main.toolbox.functions.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.loan.CompoundInterestFragment;
import app.loan.DatePickerSelectionListener;
import app.loan.InterestFragment;
import app.loan.InvestmentReturnFragment;
import app.loan.LoanFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FinanceActivityTest {

    /**
     * Idles after setup so that work posted during startup has run before any assertion.
     */
    static FinanceActivity open() {
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The unchecked cast means a wrong position fails only where the result is assigned, with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FinanceActivity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Idles after each edit so that any update a text watcher posts has run before the next
     * assertion.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * getDeclaredField sees only fields declared on PieChart itself, so a name declared only in a
     * superclass throws NoSuchFieldException.
     */
    static Object chartField(View chart, String name) throws ReflectiveOperationException {
        // The chart stand-in keeps its data and centre text without getters.
        Field field = PieChart.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(chart);
    }

    /** The number at the end of a chart's centre text, without group separators. */
    static double centre(View chart) throws ReflectiveOperationException {
        // Takes the text after the last space and removes commas before parsing, so a centre text
        // ending ' 1,032.80' gives 1032.80. Text with no trailing number throws
        // NumberFormatException.
        String text = chartField(chart, "centerText").toString();
        return Double.parseDouble(text.substring(text.lastIndexOf(' ') + 1).replace(",", ""));
    }

    @Test
    public void eachPageComputesFromTypedInput() throws Exception {
        FinanceActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.sp), tabs.getTabAt(3).getText().toString());
        // The ads stand-in answers no fill, so the banner's box is hidden.
        assertEquals(View.GONE, activity.tabContainer.getVisibility());

        LoanFragment loan = page(activity, 0);
        View root = loan.requireView();
        type(root, R.id.principal_field, "12000");
        type(root, R.id.rate_field, "6");
        assertEquals(View.GONE, loan.binding.chart.getVisibility());
        // The chart stays hidden until principal, rate and term are all set. With r = 6 / 12 / 100
        // = 0.005 over 12 months, 12000 × 0.005 / (1 - 1.005⁻¹²) = 60 / 0.058095 ≈ 1032.80, the
        // monthly payment.
        type(root, R.id.term_field, "12");
        assertEquals(View.VISIBLE, loan.binding.chart.getVisibility());
        assertEquals(1032.80, centre(loan.binding.chart), 0.005);
        // The principal slice holds the principal, without the interest.
        PieEntry principalSlice = ((ChartData) chartField(loan.binding.chart, "data")).dataSet.entries.get(1);
        assertEquals(12000, principalSlice.value, 1e-3);
        assertEquals("Total principal", principalSlice.label);

        InterestFragment interest = page(activity, 1);
        root = interest.requireView();
        // 1000 at 5 % gives 1000 × 1.05 = 1050, and then 1050 gives 1102.5.
        type(root, R.id.deposit_field, "1000");
        type(root, R.id.interest_rate_field, "5");
        assertEquals(1050, centre(interest.binding.chart), 1e-9);
        // Checked, the typed amount already holds the interest and is the centre value.
        type(root, R.id.deposit_field, "1050");
        assertEquals(1102.5, centre(interest.binding.chart), 1e-9);
        ((CheckBox) root.findViewById(R.id.mode)).setChecked(true);
        assertEquals(1050, centre(interest.binding.chart), 1e-9);
        // 1050 including 5 % interest: interest 50 on a principal of 1000.
        List<PieEntry> slices = ((ChartData) chartField(interest.binding.chart, "data")).dataSet.entries;
        assertEquals(50, slices.get(0).value, 1e-3);
        assertEquals(1000, slices.get(1).value, 1e-3);

        CompoundInterestFragment compound = page(activity, 2);
        root = compound.requireView();
        type(root, R.id.compoundPrincipalInput, "1000");
        type(root, R.id.compoundRateInput, "12");
        type(root, R.id.compoundTermInput, "12");
        // 1000 × 1.01¹² = 1126.83 is 12 % a year compounded monthly over 12 months, which is what
        // the spinner's initial choice yields.
        assertEquals(1126.83, centre(compound.binding.chart), 0.005);
        Spinner spinner = root.findViewById(R.id.compoundingSpinner);
        assertEquals(5, spinner.getCount());
        spinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        // compoundingIndex follows the spinner only after the posted selection is delivered. Index
        // 4 gives 1000 × 1.12 = 1120.
        assertEquals(4, compound.compoundingIndex);
        // Once: rate percent of the principal whatever the term.
        assertEquals(1120, centre(compound.binding.chart), 1e-6);
        // Yearly: 2000 at 10 % for 36 months is 2662, shown without float noise.
        spinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        type(root, R.id.compoundPrincipalInput, "2000");
        type(root, R.id.compoundRateInput, "10");
        type(root, R.id.compoundTermInput, "36");
        assertTrue(chartField(compound.binding.chart, "centerText").toString().endsWith(" 2,662"));

        InvestmentReturnFragment investment = page(activity, 3);
        root = investment.requireView();
        type(root, R.id.initialValueInput, "1000");
        type(root, R.id.finalValueInput, "1210");
        // The end date comes from its picker, the start date 730 days before it.
        investment.endDateText.performClick();
        ShadowLooper.idleMainLooper();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) investment.getParentFragmentManager().findFragmentByTag("DATE_PICKER_END");
        assertNotNull(picker);
        // Confirming the real picker sets the end date. The start date is then given through the
        // listener built with 0, the same call the time zone check below uses to change
        // startDateText.
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        new DatePickerSelectionListener(0, investment).onPositiveButtonClick((Long) picker.getSelection() - TimeUnit.DAYS.toMillis(730));
        // The gain is 1210 - 1000 = 210, which is 21 % of 1000. Over 730 days, two years, 1.21 =
        // 1.1², so the annualized rate is 10 %.
        assertTrue(investment.gainText.getText().toString().endsWith(" 210"));
        assertTrue(investment.gainPercentText.getText().toString().endsWith(" 21.00%"));
        assertTrue(investment.annualizedRateText.getText().toString().endsWith(" 10.00%"));

        // West of UTC the picked day (the picker gives its midnight in UTC) is the one shown.
        TimeZone zone = TimeZone.getDefault();
        android.icu.util.TimeZone icuZone = android.icu.util.TimeZone.getDefault();
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("America/New_York"));
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // UTC midnight of the picked day is still the previous evening in New York, so a plain
            // local conversion would show the day before. The expected text comes from a local
            // GregorianCalendar on the same day, with a zero-based month.
            new DatePickerSelectionListener(0, investment).onPositiveButtonClick(LocalDate.of(2026, 3, 10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            String shown = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(new GregorianCalendar(2026, 2, 10).getTime());
            assertEquals(shown, investment.startDateText.getText().toString());
        } finally {
            android.icu.util.TimeZone.setDefault(icuZone);
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Turns the static flag on so the banner loads, and resets it in finally so that a failed
     * assertion cannot leave it on for later tests.
     */
    @Test
    public void aLoadedBannerShowsItsBox() {
        MobileAds.fillForTests = true;
        try {
            assertEquals(View.VISIBLE, open().tabContainer.getVisibility());
        } finally {
            MobileAds.fillForTests = false;
        }
    }

    @Test
    public void halfTypedInputLeavesThePreviousResultAndEmptyInputWarns() throws Exception {
        FinanceActivity activity = open();
        LoanFragment loan = page(activity, 0);
        View root = loan.requireView();
        type(root, R.id.principal_field, "12000");
        type(root, R.id.rate_field, "6");
        type(root, R.id.term_field, "12");
        // '.' and an empty field count as unfinished input, so the loan keeps 1032.80 instead of
        // clearing or failing.
        type(root, R.id.rate_field, ".");
        type(root, R.id.term_field, "");
        assertEquals(1032.80, centre(loan.binding.chart), 0.005);

        // The interest page says so on text that is not a number, and nothing on an empty field.
        InterestFragment interest = page(activity, 1);
        root = interest.requireView();
        type(root, R.id.deposit_field, "1000");
        type(root, R.id.interest_rate_field, "5");
        type(root, R.id.interest_rate_field, "");
        // This holds only because no toast has been shown earlier in this test; otherwise
        // getLatestToast would return that one.
        assertNull(ShadowToast.getLatestToast());
        type(root, R.id.interest_rate_field, ".");
        assertEquals(activity.getString(R.string.invalid_number_format), ShadowToast.getTextOfLatestToast());
        assertEquals(1050, centre(interest.binding.chart), 1e-9);

        CompoundInterestFragment compound = page(activity, 2);
        root = compound.requireView();
        type(root, R.id.compoundPrincipalInput, "1000");
        type(root, R.id.compoundRateInput, "12");
        type(root, R.id.compoundTermInput, "12");
        // A term ending in a point is treated as unfinished too, even though Double.parseDouble
        // would read it as 1.
        type(root, R.id.compoundTermInput, "1.");
        assertEquals(1126.83, centre(compound.binding.chart), 0.005);

        InvestmentReturnFragment investment = page(activity, 3);
        root = investment.requireView();
        // Here the start is set 730 days before the fragment's own endDate and before the values
        // are typed. 21.00 % appears once the final value is set, and it stays after '-'.
        new DatePickerSelectionListener(0, investment).onPositiveButtonClick(investment.endDate.getTime() - TimeUnit.DAYS.toMillis(730));
        type(root, R.id.initialValueInput, "1000");
        type(root, R.id.finalValueInput, "1210");
        type(root, R.id.finalValueInput, "-");
        assertTrue(investment.gainPercentText.getText().toString().endsWith(" 21.00%"));

        root.findViewById(R.id.investmentEmptyHint).performClick();
        // Idles so the Snackbar is shown before its text view is looked up in the activity.
        ShadowLooper.idleMainLooper();
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.empty_warning_message), bar.getText().toString());
    }

    /**
     * Returns the latest dialog, which is an older one when this press shows none.
     */
    static Dialog pressBack(FinanceActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls step through the
     * activities that were started.
     */
    static Intent nextStarted(FinanceActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void backShowsTheRatingDialogAndItsButtonsWork() {
        FinanceActivity activity = open();
        // Not now: back to the main screen.
        Dialog dialog = pressBack(activity);
        assertTrue(dialog.isShowing());
        // The first press stores a count of 1 under clickrate in UserPreferences and shows the
        // dialog.
        assertEquals(1, activity.getSharedPreferences("UserPreferences", 0).getInt("clickrate", 0));
        dialog.findViewById(R.id.notNow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Rate with no stars asks for a rating; a low rating thanks and goes to main.
        activity = open();
        // Preferences outlive the activity within a test, so a fresh activity reads clickRate back
        // as 1.
        assertEquals(1, activity.clickRate);
        dialog = pressBack(activity);
        View rate = dialog.findViewById(R.id.rateUs);
        rate.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.selectARating), ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.rating_r)).setRating(2);
        rate.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.thanksFrQuickRat), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A high rating opens this app's store page on top of the main screen.
        activity = open();
        // clickRate is reset so that the dialog shows again; here 2 stars counts as low and 5 as
        // high.
        activity.clickRate = 0;
        dialog = pressBack(activity);
        ((RatingBar) dialog.findViewById(R.id.rating_r)).setRating(5);
        dialog.findViewById(R.id.rateUs).performClick();
        // The last one started comes first.
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The rate button after the third press goes to the main screen as not now does.
        activity = open();
        activity.clickRate = 0;
        dialog = pressBack(activity);
        // Raising clickRate after the dialog is open changes only what the rate button does.
        activity.clickRate = 4;
        dialog.findViewById(R.id.rateUs).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // From the third press on, back goes straight to the main screen.
        activity = open();
        activity.clickRate = 2;
        // With clickRate at 2, no new dialog appears, so the latest dialog is still the one from
        // before this press; this path starts the main screen without finishing.
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals(last, pressBack(activity));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
