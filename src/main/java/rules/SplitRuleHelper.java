/*
 * Static helpers used while reading split rules: one adds a parsed rule to a set, the other
 * resolves an activity name into a ComponentName under a given package.
 */
package rules;

import android.content.ComponentName;

import java.util.Set;

/** Helpers for the split rules read from XML. */
public final class SplitRuleHelper {

    public static void addRule(Set rules, Object rule) {
        // Duplicates follow the set's own equality, so adding an equal rule twice keeps only one
        // copy.
        rules.add(rule);
    }

    /** A name starting with "." is relative to the app's package; any other name is taken whole. */
    public static ComponentName componentNameOf(String activityName, String packageName) {
        if (activityName.startsWith(".")) {
            // With package "pkg" and name ".Main", the class name becomes "pkg.Main".
            return new ComponentName(packageName, packageName + activityName);
        }
        return new ComponentName(packageName, activityName);
    }
}
