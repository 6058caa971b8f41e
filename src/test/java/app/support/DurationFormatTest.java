/*
 * Checks DurationFormat.appendDuration, which writes milliseconds into a StringBuilder as days,
 * hours, minutes, seconds and milliseconds, leaving out zero units.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatTest {

    private static String format(long millis) {
        StringBuilder builder = new StringBuilder();
        DurationFormat.appendDuration(millis, builder);
        return builder.toString();
    }

    @Test
    public void writesEachNonZeroUnit() {
        assertEquals("1d1h1m1s1ms", format(90061001L));
        assertEquals("1h", format(3600000L));
        assertEquals("0s", format(0L));
        // A negative count gets one leading minus. Long.MIN_VALUE, which has no positive long
        // counterpart, is still written in full.
        assertEquals("-1m1s", format(-61000L));
        assertEquals("-106751991167d7h12m55s808ms", format(Long.MIN_VALUE));
    }
}
