/*
 * A Robolectric test of ExpressionEvaluator, which reads an expression written with the keypad's ×
 * and ÷ signs and gives an android.icu BigDecimal. compute rounds each result to ten places and
 * drops trailing zeros, so values built on π compare as short exact strings. Results that do not
 * exist come back as null. Input that cannot be read throws IllegalArgumentException.
 */
package expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.icu.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {

    // The caller's rounding: 10 decimals, half up, trailing zeros dropped
    private static String compute(String expression) {
        BigDecimal value = new ExpressionEvaluator(false).compute(expression);
        // toBigDecimal turns the ICU value into a java.math one, which has stripTrailingZeros. For
        // example, 1÷3 becomes 0.3333333333. sin(π), which is only near zero, rounds to ten zeros
        // and then strips to 0.
        return value.setScale(10, BigDecimal.ROUND_HALF_UP).toBigDecimal().stripTrailingZeros().toPlainString();
    }

    @Test
    public void rulesOfTheExpressions() {
        // precedence, signs and exact decimals
        assertEquals("14", compute("2+3×4"));
        assertEquals("20", compute("(2+3)×4"));
        assertEquals("-1", compute("2-3"));
        assertEquals("-6", compute("-2×3"));
        assertEquals("2", compute("(-2)×(-1)"));
        assertEquals("0.3", compute("0.1+0.2"));
        assertEquals("2.5", compute("10÷4"));
        assertEquals("0.3333333333", compute("1÷3"));
        assertEquals("2000", compute("1000÷0.5"));
        // percent and factorial are postfix and bind before × and ÷
        assertEquals("0.5", compute("50%"));
        // 50% is 0.5, and 0.5 × 200 gives 100.
        assertEquals("100", compute("50%×200"));
        // 3! = 6 is taken first, then 6×2 = 12, and 2 + 12 gives 14.
        assertEquals("14", compute("2+3!×2"));
        assertEquals("1", compute("0!"));
        // constants and functions (radians)
        assertEquals("3.1415926536", compute("π"));
        assertEquals("0", compute("sin(π)"));
        assertEquals("1", compute("cos(0)"));
        assertEquals("1", compute("tan(π÷4)"));
        assertEquals("1", compute("cot(π÷4)"));
        assertEquals("1.5707963268", compute("asin(1)"));
        assertEquals("0", compute("acos(1)"));
        assertEquals("0.7853981634", compute("atan(1)"));
        assertEquals("1.5707963268", compute("acot(0)"));
        assertEquals("1", compute("ln(e)"));
        assertEquals("3", compute("log(1000)"));
        assertEquals("1", compute("exp(0)"));
        assertEquals("4", compute("2×sin(π÷2)+2"));
        // values it cannot give
        assertNull(new ExpressionEvaluator(false).compute("5÷0"));
        assertNull(new ExpressionEvaluator(false).compute("1÷(2-2)"));
        assertNull(new ExpressionEvaluator(false).compute("(-3)!"));
        assertNull(new ExpressionEvaluator(false).compute("2.5!"));
        assertNull(new ExpressionEvaluator(false).compute("ln(0)"));
        assertNull(new ExpressionEvaluator(false).compute("asin(2)"));
        // input it cannot read
        for (String bad : new String[]{"(2+3", "2+3)", "2+", "", "2×÷3", "1.2.3", "sin 3", "2π"}) {
            try {
                new ExpressionEvaluator(false).compute(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
