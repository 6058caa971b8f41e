package styles;

import com.quick.simple.calculator.R;

/**
 * Attribute arrays for the split rules XML (androidx.window's attributes). Each array lists its
 * attributes in the order of the indexes MyApplication reads.
 */
public final class Styleables {

    public static final int[] SPLIT_PAIR_RULE = {
            R.attr.animationBackgroundColor, R.attr.clearTop, R.attr.finishPrimaryWithSecondary,
            R.attr.finishSecondaryWithPrimary, R.attr.splitLayoutDirection,
            R.attr.splitMaxAspectRatioInLandscape, R.attr.splitMaxAspectRatioInPortrait,
            R.attr.splitMinHeightDp, R.attr.splitMinSmallestWidthDp, R.attr.splitMinWidthDp,
            R.attr.splitRatio, R.attr.tag};

    public static final int[] SPLIT_PAIR_FILTER = {
            R.attr.primaryActivityName, R.attr.secondaryActivityAction, R.attr.secondaryActivityName};

    public static final int[] ACTIVITY_RULE = {R.attr.alwaysExpand, R.attr.tag};

    public static final int[] SPLIT_PLACEHOLDER_RULE = {
            R.attr.animationBackgroundColor, R.attr.finishPrimaryWithPlaceholder,
            R.attr.placeholderActivityName, R.attr.splitLayoutDirection,
            R.attr.splitMaxAspectRatioInLandscape, R.attr.splitMaxAspectRatioInPortrait,
            R.attr.splitMinHeightDp, R.attr.splitMinSmallestWidthDp, R.attr.splitMinWidthDp,
            R.attr.splitRatio, R.attr.stickyPlaceholder, R.attr.tag};

    public static final int[] ACTIVITY_FILTER = {R.attr.activityAction, R.attr.activityName};
}
