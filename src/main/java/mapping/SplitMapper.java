/*
 * Turns the integer and float values read from split rule XML into androidx.window objects.
 * layoutDirection looks up a SplitAttributes.LayoutDirection from a small int code, and
 * aspectRatio picks an EmbeddingAspectRatio from a float. Both are stateless static lookups that
 * can be called in any order.
 */
package mapping;

import androidx.window.embedding.EmbeddingAspectRatio;
import androidx.window.embedding.SplitAttributes;

/** Maps the split rules XML's enum and float values to androidx.window values. */
public final class SplitMapper {

    /** The XML enum values: locale 0, ltr 1, rtl 2, topToBottom 3, bottomToTop 4. */
    public static SplitAttributes.LayoutDirection layoutDirection(int value) {
        switch (value) {
            case 0:
                return SplitAttributes.LayoutDirection.LOCALE;
            case 1:
                return SplitAttributes.LayoutDirection.LEFT_TO_RIGHT;
            case 2:
                return SplitAttributes.LayoutDirection.RIGHT_TO_LEFT;
            case 3:
                return SplitAttributes.LayoutDirection.TOP_TO_BOTTOM;
            case 4:
                return SplitAttributes.LayoutDirection.BOTTOM_TO_TOP;
            default:
                // A code outside 0 to 4 fails at once instead of falling back to a direction, so a
                // value outside the enum shows up while the rules are read.
                throw new IllegalArgumentException("Unknown layout direction: " + value);
        }
    }

    /** The XML values alwaysAllow 0 and alwaysDisallow -1; any other value is a ratio above 1. */
    public static EmbeddingAspectRatio aspectRatio(float value) {
        if (value == 0f) {
            return EmbeddingAspectRatio.ALWAYS_ALLOW;
        }
        if (value == -1f) {
            return EmbeddingAspectRatio.ALWAYS_DISALLOW;
        }
        // Only the exact values 0 and -1 are caught above; any other float, such as 1.5, is passed
        // to ratio unchanged.
        return EmbeddingAspectRatio.ratio(value);
    }
}
