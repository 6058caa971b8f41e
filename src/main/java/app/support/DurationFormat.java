/*
 * Formats a millisecond count as a compact unit string such as 1h2m3s4ms and appends it to the
 * caller's StringBuilder. It also holds a static timestamp pattern and a shared builder for
 * callers.
 */
package app.support;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormat {
    /**
     * SimpleDateFormat and StringBuilder are both mutable and not thread-safe, so these shared
     * instances need external locking if several threads use them.
     */
    public static final SimpleDateFormat timestampFormat;
    public static final StringBuilder sharedBuilder;

    static {
        timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static void appendDuration(long millis, StringBuilder stringBuilder) {
        // Zero is handled separately because every unit test below skips zero, so without this
        // branch nothing would be appended.
        if (millis == 0) {
            stringBuilder.append("0s");
            return;
        }
        boolean wasMinValue = false;
        // Grows the buffer once for the longest possible output instead of during each append.
        stringBuilder.ensureCapacity(stringBuilder.length() + 27);
        if (millis < 0) {
            stringBuilder.append("-");
            if (millis != Long.MIN_VALUE) {
                millis = -millis;
            } else {
                // Long.MIN_VALUE cannot be negated; the remainder after whole days is corrected below
                millis = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        // Units whose count is zero are left out: 3723004 gives 1h2m3s4ms with no day field, and
        // 60000 gives just 1m.
        if (millis >= 86400000) {
            stringBuilder.append(millis / 86400000);
            stringBuilder.append("d");
            millis %= 86400000;
        }
        if (wasMinValue) {
            // Long.MAX_VALUE is one less than the true magnitude, so the sub-day remainder is set
            // to this fixed value instead of being taken from the modulo.
            millis = 25975808L;
        }
        if (millis >= 3600000) {
            stringBuilder.append(millis / 3600000);
            stringBuilder.append("h");
            millis %= 3600000;
        }
        if (millis >= 60000) {
            stringBuilder.append(millis / 60000);
            stringBuilder.append("m");
            millis %= 60000;
        }
        if (millis >= 1000) {
            stringBuilder.append(millis / 1000);
            stringBuilder.append("s");
            millis %= 1000;
        }
        if (millis > 0) {
            stringBuilder.append(millis);
            stringBuilder.append("ms");
        }
    }
}
