/*
 * A single TextWatcher reacts to edits on several screens, choosing its action by dispatchId and
 * casting target to the matching screen type. Only afterTextChanged does any work. Depending on
 * the id, it rebuilds and solves a quadratic or linear equation from coefficient inputs, or
 * refreshes a currency conversion. Other ids colour a calculator result with the error colour when
 * it holds the error or NaN text, reformat a programmer-mode number into four bases, or recompute
 * statistics. Id 0 does nothing, and any id without its own case falls through to the programmer
 * branch.
 */
package app.ui.listeners;

import android.icu.math.BigDecimal;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.features.FloatingWindow;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.quick.simple.calculator.main.toolbox.functions.currency.CurrencyActivity;
import com.quick.simple.calculator.main.toolbox.functions.programmer.ProgrammerActivity;

import equations.LinearEquationFragment;
import equations.QuadraticEquationFragment;
import app.pages.CalculatorFragment;
import com.google.android.material.snackbar.Snackbar;
import util.NumberUtils;

public final class DispatchTextWatcher implements TextWatcher {
    /**
     * It is held as Object so that one watcher class can serve unrelated screens.
     */
    public final Object target;

    /**
     * This method and onTextChanged are left empty, and all work happens once the edit is
     * complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each case casts target to its own screen type, so a mismatched id and target fails only
        // on the first edit, not at construction.
        switch (dispatchId) {
            case 7: {
                QuadraticEquationFragment fragment = (QuadraticEquationFragment) this.target;
                // These coefficients are trimmed, unlike in the linear case, so input made only of
                // whitespace counts as empty.
                String coefficientA = fragment.coefficientAInput.getText().toString().trim();
                String coefficientB = fragment.coefficientBInput.getText().toString().trim();
                String coefficientC = fragment.coefficientCInput.getText().toString().trim();
                // When all three fields are empty, the preview reverts to the letter template and
                // both root views are cleared, so an emptied form shows no stale roots.
                if (coefficientA.isEmpty() && coefficientB.isEmpty() && coefficientC.isEmpty()) {
                    fragment.firstRootView.setText("");
                    fragment.secondRootView.setText("");
                    fragment.equationView.setText("A 𝑥² + B 𝑥 + C = 0");
                } else {
                    // A missing coefficient keeps its letter in the preview. For A="1", B empty
                    // and C="-4", the text reads "1 𝑥² + B 𝑥 + -4 = 0".
                    StringBuilder sb = new StringBuilder();
                    if (!coefficientA.isEmpty()) {
                        sb.append(coefficientA);
                        sb.append(" 𝑥² + ");
                    } else {
                        sb.append("A 𝑥² + ");
                    }
                    if (!coefficientB.isEmpty()) {
                        sb.append(coefficientB);
                        sb.append(" 𝑥 + ");
                    } else {
                        sb.append("B 𝑥 + ");
                    }
                    if (!coefficientC.isEmpty()) {
                        sb.append(coefficientC);
                    } else {
                        sb.append("C");
                    }
                    sb.append(" = 0");
                    fragment.equationView.setText(sb.toString());
                    // Any failure inside this block is swallowed. The equation preview has already
                    // been updated, but both root views keep their previous text.
                    try {
                        ((QuadraticEquationFragment) this.target).getClass();
                        // An empty or unparsable coefficient makes the BigDecimal constructor
                        // throw, so the value stays zero. In the example above, B is therefore
                        // solved as 0.
                        BigDecimal valueA = BigDecimal.ZERO;
                        try {
                            valueA = new BigDecimal(coefficientA);
                        } catch (NumberFormatException ignored) {
                        }
                        ((QuadraticEquationFragment) this.target).getClass();
                        BigDecimal valueB = BigDecimal.ZERO;
                        try {
                            valueB = new BigDecimal(coefficientB);
                        } catch (NumberFormatException ignored) {
                        }
                        ((QuadraticEquationFragment) this.target).getClass();
                        BigDecimal valueC = BigDecimal.ZERO;
                        try {
                            valueC = new BigDecimal(coefficientC);
                        } catch (NumberFormatException ignored) {
                        }
                        // The result of solve is handled as "error", as "No real roots", or as two
                        // roots joined by a comma. The first two are replaced by localized
                        // strings. The last is split, and each part passes through
                        // NumberUtils.format.
                        String roots = QuadraticEquationFragment.solve((QuadraticEquationFragment) this.target, valueA, valueB, valueC);
                        String[] rootTexts = new String[2];
                        if ("error".equals(roots)) {
                            // The same localized text fills both root views, for error as well as
                            // for no real roots, so the two views agree in those cases.
                            rootTexts[0] = ((QuadraticEquationFragment) this.target).getString(R.string.error);
                            rootTexts[1] = ((QuadraticEquationFragment) this.target).getString(R.string.error);
                        } else if ("No real roots".equals(roots)) {
                            rootTexts[0] = ((QuadraticEquationFragment) this.target).getString(R.string.no_real_roots);
                            rootTexts[1] = ((QuadraticEquationFragment) this.target).getString(R.string.no_real_roots);
                        } else {
                            rootTexts = roots.split(",");
                            rootTexts[0] = NumberUtils.format(rootTexts[0]);
                            rootTexts[1] = NumberUtils.format(rootTexts[1]);
                        }
                        ((QuadraticEquationFragment) this.target).firstRootView.setText(rootTexts[0]);
                        ((QuadraticEquationFragment) this.target).secondRootView.setText(rootTexts[1]);
                    } catch (Exception ignored) {
                    }
                }

                break;
            }
            case 6: {
                LinearEquationFragment fragment = (LinearEquationFragment) this.target;
                // These inputs are not trimmed, so a value padded with spaces fails parsing and is
                // treated as zero, though it still appears in the preview.
                String coefficientA = fragment.coefficientAInput.getText().toString();
                String coefficientB = fragment.coefficientBInput.getText().toString();
                // When both fields are empty, the template returns and the result is blanked. If
                // only one field is empty, the equation is still solved, with the missing value
                // taken as zero.
                if (coefficientA.isEmpty() && coefficientB.isEmpty()) {
                    fragment.equationView.setText("A 𝑥 + B = 0");
                    fragment.resultView.setText("");
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (!coefficientA.isEmpty()) {
                        sb.append(coefficientA);
                        sb.append(" 𝑥");
                    } else {
                        sb.append("A 𝑥");
                    }
                    sb.append(" + ");
                    if (!coefficientB.isEmpty()) {
                        sb.append(coefficientB);
                    } else {
                        sb.append("B");
                    }
                    sb.append(" = 0");
                    fragment.equationView.setText(sb.toString());
                    try {
                        ((LinearEquationFragment) this.target).getClass();
                        // As in the quadratic case, an empty or unparsable coefficient becomes
                        // zero.
                        BigDecimal valueA = BigDecimal.ZERO;
                        try {
                            valueA = new BigDecimal(coefficientA);
                        } catch (NumberFormatException ignored) {
                        }
                        ((LinearEquationFragment) this.target).getClass();
                        BigDecimal valueB = BigDecimal.ZERO;
                        try {
                            valueB = new BigDecimal(coefficientB);
                        } catch (NumberFormatException ignored) {
                        }
                        // For A=3 and B=1, the root is -1/3, divided to 10 decimal places with
                        // half-up rounding, which gives -0.3333333333 before formatting.
                        // toPlainString keeps the value out of exponent notation.
                        LinearEquationFragment solver = (LinearEquationFragment) this.target;
                        solver.getClass();
                        // Root of A x + B = 0, or the error text when A is zero
                        String plainString = valueA.compareTo(BigDecimal.ZERO) == 0 ? solver.getString(R.string.error) : valueB.negate().divide(valueA, 10, BigDecimal.ROUND_HALF_UP).toBigDecimal().toPlainString();
                        // The error text is shown as is. Only numeric results pass through
                        // NumberUtils.format.
                        if (((LinearEquationFragment) this.target).getString(R.string.error).equals(plainString)) {
                            ((LinearEquationFragment) this.target).resultView.setText(plainString);
                        } else {
                            ((LinearEquationFragment) this.target).resultView.setText(NumberUtils.format(plainString));
                        }
                    } catch (Exception ignored) {
                        // Unlike the quadratic case, a failure here clears the result instead of
                        // keeping the old one.
                        fragment.resultView.setText("");
                    }
                }

                break;
            }

            // Every edit triggers a fresh conversion.
            case 5:
                ((CurrencyActivity) this.target).updateConversion();
                break;
            case 2: {
                // A result equal to the localized error or NaN string is drawn in the error
                // colour. Anything else restores defaultResultColors.
                if (editable.toString().equals(((FloatingWindow) target).getString(R.string.error)) ||
                        editable.toString().equals(((FloatingWindow) target).getString(R.string.nan))) {
                    ((FloatingWindow) target).resultText.setTextColor(((FloatingWindow) target).getColor(R.color.error_color));
                } else {
                    ((FloatingWindow) target).resultText.setTextColor(((FloatingWindow) target).defaultResultColors);
                }
                break;
            }
            // Id 0 ignores edits.
            case 0:
                break;
            default: {

                // Any id without its own case lands here, so target must be a ProgrammerActivity
                // for each of those ids.
                ProgrammerActivity programmerActivity = (ProgrammerActivity) target;

                String text = editable.toString();

                // An empty input clears every label instead of formatting it.
                if (TextUtils.isEmpty(text)) {
                    programmerActivity.baseLabel.setText("");
                    programmerActivity.binaryLabel.setText("");
                    programmerActivity.octalLabel.setText("");
                    programmerActivity.hexLabel.setText("");
                } else {
                    CharSequence inputText = programmerActivity.display.getText();

                    // This is the last character of display. A trailing "." leaves the labels
                    // at their previous values until another character follows.
                    String substr = inputText.toString().substring(
                            programmerActivity.display.getText()
                                    .toString().length() - 1);

                    if (!substr.equals(".")) {
                        try {
                            // All four radix branches make the same calls: baseLabel gets the text
                            // in base 2, binaryLabel in base 8, octalLabel in base 10 and hexLabel
                            // in base 16. A radix other than 2, 8, 10 or 16 leaves every label
                            // unchanged.
                            if (programmerActivity.radix == 2) {
                                programmerActivity.baseLabel.setText(programmerActivity.formatInBase(text, 2));
                                programmerActivity.binaryLabel.setText(programmerActivity.formatInBase(text, 8));
                                programmerActivity.octalLabel.setText(programmerActivity.formatInBase(text, 10));
                                programmerActivity.hexLabel.setText(programmerActivity.formatInBase(text, 16));
                            } else if (programmerActivity.radix == 8) {
                                programmerActivity.baseLabel.setText(programmerActivity.formatInBase(text, 2));
                                programmerActivity.binaryLabel.setText(programmerActivity.formatInBase(text, 8));
                                programmerActivity.octalLabel.setText(programmerActivity.formatInBase(text, 10));
                                programmerActivity.hexLabel.setText(programmerActivity.formatInBase(text, 16));
                            } else if (programmerActivity.radix == 10) {
                                programmerActivity.baseLabel.setText(programmerActivity.formatInBase(text, 2));
                                programmerActivity.binaryLabel.setText(programmerActivity.formatInBase(text, 8));
                                programmerActivity.octalLabel.setText(programmerActivity.formatInBase(text, 10));
                                programmerActivity.hexLabel.setText(programmerActivity.formatInBase(text, 16));
                            } else if (programmerActivity.radix == 16) {
                                programmerActivity.baseLabel.setText(programmerActivity.formatInBase(text, 2));
                                programmerActivity.binaryLabel.setText(programmerActivity.formatInBase(text, 8));
                                programmerActivity.octalLabel.setText(programmerActivity.formatInBase(text, 10));
                                programmerActivity.hexLabel.setText(programmerActivity.formatInBase(text, 16));
                            }
                        } catch (Exception ignored) {

                            // A formatting failure shows a Snackbar with the error string and
                            // leaves the labels as they were.
                            Snackbar.make(programmerActivity.display,
                                    programmerActivity.display
                                            .getResources()
                                            .getText(R.string.error), Snackbar.LENGTH_SHORT).show();
                        }

                    }

                }

                break;
            }
            case 3: {

                // This is the same error and NaN colouring as the floating window. Here the error
                // colour is read through requireContext, which throws if the fragment is not
                // attached.
                CalculatorFragment calculatorFragment = (CalculatorFragment) this.target;
                if (editable.toString().equals(calculatorFragment.getString(R.string.error)) ||
                        editable.toString().equals(calculatorFragment.getString(R.string.nan))) {
                    calculatorFragment.resultView.setTextColor(calculatorFragment.requireContext().getColor(R.color.error_color));
                } else {
                    calculatorFragment.resultView.setTextColor(calculatorFragment.resultTextColor);
                }
                break;
            }
            case 4: {

                // The values come from the adapter that the StatisticsActivity currently holds.
                StatisticsActivity statisticsActivity = (StatisticsActivity) this.target;
                // Statistics are recomputed from the full set of row values on every edit.
                StatisticsActivity.computeStatistics(statisticsActivity, statisticsActivity.adapter.getValues());
                break;

            }
        }
    }


    // Selects which kind of target this watcher serves
    public final int dispatchId;

    /**
     * Ids with their own case are 7 for quadratic, 6 for linear, 5 for currency, 4 for statistics,
     * 3 for calculator, 2 for the floating window and 0 for none. Every other value uses the
     * programmer screen.
     */
    public DispatchTextWatcher(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }
}
