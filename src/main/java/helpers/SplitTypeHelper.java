/*
 * Maps raw values from the split rules XML onto androidx.window types. A float ratio becomes a
 * ratio split type, and an integer code becomes a finish behavior.
 */
package helpers;

import androidx.window.embedding.SplitAttributes;
import androidx.window.embedding.SplitRule;

/** Turns the values read from the split rules XML into androidx.window types. */
public final class SplitTypeHelper {

    /** The share of the primary container, from 0.0 (exclusive) to 1.0 (exclusive). */
    public static SplitAttributes.SplitType splitTypeOf(float ratio) {
        return SplitAttributes.SplitType.ratio(ratio);
    }

    /** The XML enum values: never 0, always 1, adjacent 2. */
    public static SplitRule.FinishBehavior finishBehaviorOf(int value) {
        switch (value) {
            case 0:
                return SplitRule.FinishBehavior.NEVER;
            case 1:
                return SplitRule.FinishBehavior.ALWAYS;
            case 2:
                return SplitRule.FinishBehavior.ADJACENT;
            default:
                // Any other code fails at once with IllegalArgumentException naming the value, so
                // 3 gives "Unknown finish behavior: 3".
                throw new IllegalArgumentException("Unknown finish behavior: " + value);
        }
    }
}
