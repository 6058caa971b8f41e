/*
 * Holds direct references to the BMI screen's views. With them the activity can read the height
 * and weight inputs and update the result card, category text, gap texts and category bars without
 * looking the views up again. Every field is final, so one binding belongs to one inflated layout,
 * and a newly inflated layout needs a new binding.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

/** The views of activity_bmi that BMIActivity works with; built by BMIActivity.bindContentView. */
public final class ActivityBmiBinding {
    public final CardView inputCard;
    public final TextView bmiValueText;
    public final CardView resultCard;
    public final TextView bmiCategoryText;
    public final LinearLayout gapLayout;
    public final LinearLayout normalBar;
    /**
     * Height and weight arrive as raw editable text; the binding does no parsing, so empty or
     * non-numeric input is for the reader of these fields to handle.
     */
    public final TextInputEditText heightInput;
    public final LinearLayout obeseOneBar;
    public final LinearLayout obeseTwoBar;
    public final LinearLayout obeseThreeBar;
    public final LinearLayout overweightBar;
    public final TextView gapValueText;
    public final LinearLayout moderateThinnessBar;
    public final TextView gapUnitText;
    public final LinearLayout mildThinnessBar;
    /**
     * There is one LinearLayout per BMI band, running from underweight through the thinness bands,
     * normal and overweight to the three obese bands.
     */
    public final LinearLayout underweightBar;
    public final TextInputEditText weightInput;
    public final TextView gapMessageText;

    /**
     * Many parameters share a type, such as LinearLayout and TextView, so passing them in the
     * wrong order still compiles but binds the wrong view. Keep the order in step with
     * bindContentView.
     */
    public ActivityBmiBinding(ScrollView root, CardView inputCard, TextView bmiValueText, CardView resultCard,
            TextView bmiCategoryText, LinearLayout gapLayout, LinearLayout normalBar, TextInputEditText heightInput,
            LinearLayout obeseOneBar, LinearLayout obeseTwoBar, LinearLayout obeseThreeBar, LinearLayout overweightBar,
            TextView gapValueText, LinearLayout moderateThinnessBar, TextView gapUnitText, LinearLayout mildThinnessBar,
            LinearLayout underweightBar, TextInputEditText weightInput, TextView gapMessageText) {
        this.inputCard = inputCard;
        this.bmiValueText = bmiValueText;
        this.resultCard = resultCard;
        this.bmiCategoryText = bmiCategoryText;
        this.gapLayout = gapLayout;
        this.normalBar = normalBar;
        this.heightInput = heightInput;
        this.obeseOneBar = obeseOneBar;
        this.obeseTwoBar = obeseTwoBar;
        this.obeseThreeBar = obeseThreeBar;
        this.overweightBar = overweightBar;
        this.gapValueText = gapValueText;
        this.moderateThinnessBar = moderateThinnessBar;
        this.gapUnitText = gapUnitText;
        this.mildThinnessBar = mildThinnessBar;
        this.underweightBar = underweightBar;
        this.weightInput = weightInput;
        this.gapMessageText = gapMessageText;
    }
}
