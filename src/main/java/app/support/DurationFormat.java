package app.support;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormat {
    public static final SimpleDateFormat timestampFormat;
    public static final StringBuilder sharedBuilder;

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        timestampFormat = simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        StringBuilder stringBuilder = new StringBuilder(33);
        sharedBuilder = stringBuilder;
    }

    /**
     * Appends a compact duration, e.g. 90061001 ms gives "1d1h1m1s1ms". Units with a zero count
     * are skipped, so 3600000 gives "1h". Negative input gets a leading "-".
     */
    public static void appendDuration(long j, StringBuilder stringBuilder) {
        boolean z;
        // Zero would otherwise append nothing, so it is written out as "0s".
        if (j == 0) {
            stringBuilder.append("0s");
            return;
        }
        z = false;
        // 27 chars fits the longest possible output, "-106751991167d7h12m55s808ms", for
        // Long.MIN_VALUE.
        stringBuilder.ensureCapacity(stringBuilder.length() + 27);
        if (j < 0) {
            stringBuilder.append("-");
            if (j != Long.MIN_VALUE) {
                j = -j;
            } else {
                // Long.MIN_VALUE cannot be negated; the remainder after whole days is corrected below
                j = Long.MAX_VALUE;
                z = true;
            }
        }
        if (j >= 86400000) {
            stringBuilder.append(j / 86400000);
            stringBuilder.append("d");
            j %= 86400000;
        }
        if (true == z) {
            // 2^63 ms is 106751991167 days plus 25975808 ms. Long.MAX_VALUE gives the same days
            // and a remainder one less.
            j = 25975808L;
        }
        if (j >= 3600000) {
            stringBuilder.append(j / 3600000);
            stringBuilder.append("h");
            j %= 3600000;
        }
        if (j >= 60000) {
            stringBuilder.append(j / 60000);
            stringBuilder.append("m");
            j %= 60000;
        }
        if (j >= 1000) {
            stringBuilder.append(j / 1000);
            stringBuilder.append("s");
            j %= 1000;
        }
        if (j > 0) {
            stringBuilder.append(j);
            stringBuilder.append("ms");
        }
    }
}
