/*
 * Computes body mass index from a height in centimetres and a weight in kilograms. It shows the
 * value, its category and how many whole kilograms separate it from the normal range.
 * bindContentView inflates the layout, checks every required child view and builds the binding.
 * onCreate then attaches this activity as the text watcher on both inputs. Each edit runs
 * afterTextChanged, which parses both fields and calls calculateBmi when both are nonzero numbers.
 * calculateBmi first clears the colour bars, texts and gap panel and then fills them again, so
 * each run starts from a blank result.
 */
package com.quick.simple.calculator.main.toolbox.functions.bmi;

import app.base.BaseActivity;

import bmiui.EditorActionListener;
import bmiui.ViewClickListener;

import databinding.ActivityBmiBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quick.simple.calculator.R;

import v4.ViewFinder;

public class BMIActivity extends BaseActivity implements TextWatcher {

    /**
     * Shared sentinel for no value. An input that parses to it is rejected, and the category step
     * is skipped unless the result exceeds it.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Last inputs and result, kept as fields so the gap loops in calculateBmi can reuse them.
     * heightM holds metres, converted from the centimetres the user types. bmiValue is reset to
     * zero at the start of every calculation.
     */
    public double heightM = ZERO_VALUE, weightKG = ZERO_VALUE, bmiValue = ZERO_VALUE;

    /**
     * Whole kilograms to gain or lose, as text. It is empty after a reset or when no step of the
     * gap loops reaches the target, and "0" for the normal band.
     */
    public String gapW = "";

    /**
     * Typed view references built in bindContentView. It stays null until that method succeeds,
     * and every other method here dereferences it.
     */
    public ActivityBmiBinding binding;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit in either input, since both register this same watcher. The edited
     * Editable is ignored and both fields are read again. If either field is empty the method does
     * nothing, so the last result stays on screen.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(binding.heightInput.getText()) && !TextUtils.isEmpty(binding.weightInput.getText())) {
            // get values from user easier to read and use
            String hIn = binding.heightInput.getText().toString();
            // A partial entry such as "." or "-" makes parseDouble throw NumberFormatException,
            // which lands in the catch below, so half-typed input produces no result.
            String wIn = binding.weightInput.getText().toString();

            // try function catch to avoid many exceptions such as messing values
            try {
                // parse from string into double values for our calcs *note values must be numbers in this activity
                double h = Double.parseDouble(hIn);
                double w = Double.parseDouble(wIn);
                // A zero in either field skips the calculation, which also keeps h / 100 from
                // being zero in calculateBmi; negative numbers pass this check.
                if (w != ZERO_VALUE && h != ZERO_VALUE) {
                    // everything is good to go
                    // calculate from given data
                    calculateBmi(w, h);
                }
            } catch (Exception e) {
                // do some exception handling
                e.printStackTrace();
            }
        }
    }

    public LottieAnimationView lav;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding must already be assigned by bindContentView when the next lines run, or they
        // throw NullPointerException.
        super.onCreate(savedInstanceState);
        // set on text changed even listeners
        binding.heightInput.addTextChangedListener(this);
        // Both inputs share one watcher, so editing either one recalculates from the pair.
        binding.weightInput.addTextChangedListener(this);
        // card backgrounds
        binding.resultCard.setCardBackgroundColor(BmiColors.colorOf(6,this));
        // Both cards, and through resetCategoryColors all eight bars, use the colour BmiColors
        // returns for 6, so the one highlighted bar stands out against that shared tone.
        binding.inputCard.setCardBackgroundColor(BmiColors.colorOf(6,this));

        // The toolbar is looked up directly because the binding holds no reference to it. It must
        // be set as the action bar before getSupportActionBar is called below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_simple);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_background));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        Window window = this.getWindow();

        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        lav = findViewById(R.id.bmi_animation);

        // One listener class serves both clickable views and another serves both editor actions;
        // the integer passed with each instance tells them apart.
        findViewById(R.id.more_info_bmi).setOnClickListener(new ViewClickListener(this, 0));

        lav.setOnClickListener(new ViewClickListener(this, 1));

        binding.heightInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        binding.weightInput.setOnEditorActionListener(new EditorActionListener(this, 1));
    }


    // calculate the BMI value method
    public final void calculateBmi(double w, double h) {
        // Init all categories back to default colour
        resetCategoryColors();

        // Reset message
        binding.bmiValueText.setText(R.string.dot_line);
        // The value text keeps the placeholder and the category stays blank until a branch below
        // sets them, so a result that is not positive leaves them like this.
        binding.bmiCategoryText.setText("");

        // reset our vals
        bmiValue = ZERO_VALUE;
        // The gap text is cleared and the panel hidden, so a result in the normal band never shows
        // a stale gap from an earlier run.
        gapW = "";

        // hide lose gain message
        binding.gapLayout.setVisibility(View.GONE);

        // try function catch to avoid many exceptions such as messing values
        try {
            // BMI Calculation
            weightKG = w;
            // Height arrives in centimetres: for h = 170, heightM = 1.7, and w = 60 gives 60 /
            // 2.89 = 20.76, which falls in the normal band.
            heightM = h / 100;
            // Double division raises no exception, so this line never triggers the catch; a zero
            // height passed in directly yields Infinity instead.
            bmiValue = w / (heightM * heightM);
            // get 2 decimal places
            binding.bmiValueText.setText(String.format("%.2f", bmiValue));
        } catch (Exception e) {
        }

        // getting the BMI category, setting it to the UI and highlighting its colour bar
        // Underweight
        // BMI measure: < 16
        if (bmiValue > ZERO_VALUE) {
            // The bands are tested from low to high, and each lower bound repeats the previous
            // upper one, so exactly one branch matches any positive value. Only the matching bar
            // gets its level colour; the others keep the reset colour.
            if (bmiValue < 16) {
                // set category text
                binding.bmiCategoryText.setText(R.string.under_weight);
                binding.underweightBar.setBackgroundColor(getColor(R.color.level_a));
            }
            // Moderate thinness
            // BMI measure: 16 - 16.99
            else if (bmiValue >= 16 && bmiValue < 17) {
                // set category text
                binding.bmiCategoryText.setText(R.string.moderate_thinness);
                binding.moderateThinnessBar.setBackgroundColor(getColor(R.color.level_b));
            }
            // Mild thinness
            // BMI measure: 17 - 18.49
            else if (bmiValue >= 17 && bmiValue < 18.5) {
                // set category text
                binding.bmiCategoryText.setText(R.string.mild_thinness);
                binding.mildThinnessBar.setBackgroundColor(getColor(R.color.level_c));
            }
            // Normal
            // BMI measure: 18.5 - 24.99
            else if (bmiValue >= 18.5 && bmiValue < 25) {
                // set category text
                binding.bmiCategoryText.setText(R.string.normal);
                // set colour bar
                binding.normalBar.setBackgroundColor(getColor(R.color.level_d));
            }
            // Overweight
            // BMI measure: 25 - 29.99
            else if (bmiValue >= 25 && bmiValue < 30) {
                // set category text
                binding.bmiCategoryText.setText(R.string.overweight);
                binding.overweightBar.setBackgroundColor(getColor(R.color.level_e));
            }
            // Obese Class I
            // BMI measure: 30 - 34.99
            else if (bmiValue >= 30 && bmiValue < 35) {
                // set category text
                binding.bmiCategoryText.setText(R.string.obese);
                binding.obeseOneBar.setBackgroundColor(getColor(R.color.level_f));
            }
            // Obese Class II
            // BMI measure: 35 - 39.99
            else if (bmiValue >= 35 && bmiValue < 40) {
                // set category text
                binding.bmiCategoryText.setText(R.string.obese_two);
                binding.obeseTwoBar.setBackgroundColor(getColor(R.color.level_g));
            }
            // Obese Class III
            // BMI measure: 40 and above
            else if (bmiValue >= 40) {
                // set category text
                binding.bmiCategoryText.setText(R.string.obese_three);
                binding.obeseThreeBar.setBackgroundColor(getColor(R.color.level_h));
            }

            // do a gap calculation also
            // if user under 18.5
            if (bmiValue < 18.5) {
                // how much gap to gain weight
                for (int i = 1; i < 100; i++) {
                    // Adds one kilogram per step until the BMI reaches 18.5. For 170 cm and 50 kg
                    // (17.30), 53 kg gives 18.34 and 54 kg gives 18.69, so the gap is 4. If 99 kg
                    // is not enough, the panel stays hidden and gapW stays empty.
                    double bmi_ = (weightKG + (double) i) / (heightM * heightM);
                    if (bmi_ >= 18.5) {
                        // get the gap here
                        gapW = String.valueOf(i);
                        // set UI
                        binding.gapLayout.setVisibility(View.VISIBLE);
                        binding.gapMessageText.setText(R.string.lose_gain_more);
                        binding.gapUnitText.setText(R.string.kilogram);
                        binding.gapValueText.setText(gapW);
                        break;
                    }
                }
            } else if (bmiValue > 24.9) {
                // need to lose weight
                for (int i = 1; i < 150; i++) {
                    // Removes one kilogram per step until the BMI is at most 24.9. For 170 cm and
                    // 80 kg (27.68), 72 kg gives 24.91 and 71 kg gives 24.57, so the gap is 9.
                    // This threshold is 24.9, not the band edge of 25, so a value of 24.95 shows
                    // normal with a gap of 1. If no match appears within 149 steps, nothing is
                    // shown.
                    double bmi_ = (weightKG - (double) i) / (heightM * heightM);
                    if (bmi_ <= 24.9) {
                        // get the gap here
                        gapW = String.valueOf(i);
                        // set UI
                        binding.gapLayout.setVisibility(View.VISIBLE);
                        binding.gapMessageText.setText(R.string.lose_weight);
                        binding.gapUnitText.setText(R.string.kilogram);
                        binding.gapValueText.setText(gapW);
                        break;
                    }
                }
            } else {
                // The band from 18.5 to 24.9 needs no change, so gapW becomes "0" while the panel
                // stays hidden from the reset above.
                gapW = String.valueOf(0);
                // our weight is NORMAL :)
            }
        }
    }

    // set colours of Corresponding BMI to default colour
    public final void resetCategoryColors() {
        // Returns all eight category bars to the neutral colour. calculateBmi calls this first, so
        // afterwards only the newly matched bar is coloured.
        binding.underweightBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.moderateThinnessBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.mildThinnessBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.normalBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.overweightBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.obeseOneBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.obeseTwoBar.setBackgroundColor(BmiColors.colorOf(6,this));
        binding.obeseThreeBar.setBackgroundColor(BmiColors.colorOf(6,this));
    }

    @Override
    public final void onDestroy() {
        // Detaching the watcher from both inputs stops later text changes from calling back into
        // this activity.
        super.onDestroy();

        // Remove the TextWatcher listeners
        binding.heightInput.removeTextChangedListener(this);
        binding.weightInput.removeTextChangedListener(this);
    }

    @Override
    public final void bindContentView() {
        // Inflated without a parent, so the root is attached only by setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_bmi, null, false);
        // every required child view must be present, otherwise its resource name is reported
        int id;
        // The labeled block lets any failed lookup jump past the binding straight to the error
        // after the block. id is assigned before each lookup, so the message names the view that
        // was missing. Some views are only checked for presence and are not kept in the binding.
        missingId:
        {
            id = R.id.input_card;
            CardView inputCard = (CardView) ViewFinder.findChild(rootView, id);
            if (inputCard == null) {
                break missingId;
            }
            id = R.id.app_bar;
            if ((AppBarLayout) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.bmi_animation;
            if ((LottieAnimationView) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.bmi_value;
            TextView bmiValueText = (TextView) ViewFinder.findChild(rootView, id);
            if (bmiValueText == null) {
                break missingId;
            }
            id = R.id.result_card;
            CardView resultCard = (CardView) ViewFinder.findChild(rootView, id);
            if (resultCard == null) {
                break missingId;
            }
            id = R.id.content_layout;
            if ((ConstraintLayout) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.bmi_category;
            TextView bmiCategoryText = (TextView) ViewFinder.findChild(rootView, id);
            if (bmiCategoryText == null) {
                break missingId;
            }
            id = R.id.gap_layout;
            LinearLayout gapLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (gapLayout == null) {
                break missingId;
            }
            id = R.id.more_info_bmi;
            if ((TextView) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.normal_bar;
            LinearLayout normalBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (normalBar == null) {
                break missingId;
            }
            id = R.id.height_input;
            TextInputEditText heightInput = (TextInputEditText) ViewFinder.findChild(rootView, id);
            if (heightInput == null) {
                break missingId;
            }
            id = R.id.height_input_layout;
            if ((TextInputLayout) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.info_card;
            if ((CardView) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.scale_card;
            if ((CardView) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.obese_one_bar;
            LinearLayout obeseOneBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (obeseOneBar == null) {
                break missingId;
            }
            id = R.id.obese_two_bar;
            LinearLayout obeseTwoBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (obeseTwoBar == null) {
                break missingId;
            }
            id = R.id.obese_three_bar;
            LinearLayout obeseThreeBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (obeseThreeBar == null) {
                break missingId;
            }
            id = R.id.overweight_bar;
            LinearLayout overweightBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (overweightBar == null) {
                break missingId;
            }
            id = R.id.gap_value;
            TextView gapValueText = (TextView) ViewFinder.findChild(rootView, id);
            if (gapValueText == null) {
                break missingId;
            }
            id = R.id.moderate_thinness_bar;
            LinearLayout moderateThinnessBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (moderateThinnessBar == null) {
                break missingId;
            }
            id = R.id.gap_unit;
            TextView gapUnitText = (TextView) ViewFinder.findChild(rootView, id);
            if (gapUnitText == null) {
                break missingId;
            }
            id = R.id.title_text;
            if ((TextView) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.toolbar_simple;
            if ((Toolbar) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.mild_thinness_bar;
            LinearLayout mildThinnessBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (mildThinnessBar == null) {
                break missingId;
            }
            id = R.id.underweight_bar;
            LinearLayout underweightBar = (LinearLayout) ViewFinder.findChild(rootView, id);
            if (underweightBar == null) {
                break missingId;
            }
            id = R.id.weight_input;
            TextInputEditText weightInput = (TextInputEditText) ViewFinder.findChild(rootView, id);
            if (weightInput == null) {
                break missingId;
            }
            id = R.id.weight_input_layout;
            if ((TextInputLayout) ViewFinder.findChild(rootView, id) == null) {
                break missingId;
            }
            id = R.id.gap_message;
            TextView gapMessageText = (TextView) ViewFinder.findChild(rootView, id);
            if (gapMessageText == null) {
                break missingId;
            }
            // The layout root must be a ScrollView, or this cast throws ClassCastException.
            ScrollView root = (ScrollView) rootView;
            // The arguments are positional, so their order must match the parameter order of the
            // ActivityBmiBinding constructor.
            binding = new ActivityBmiBinding(root, inputCard, bmiValueText, resultCard, bmiCategoryText,
                    gapLayout, normalBar, heightInput, obeseOneBar, obeseTwoBar, obeseThreeBar, overweightBar,
                    gapValueText, moderateThinnessBar, gapUnitText, mildThinnessBar, underweightBar, weightInput,
                    gapMessageText);
            setContentView(root);
            // Returning here skips the throw after the block; that code is reached only through a
            // break.
            return;
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
