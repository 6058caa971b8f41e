/*
 * A BinaryOperator for stream reductions over BigInteger values. The constructor's kind is
 * ignored, so every instance adds.
 */
package statistics;

import java.math.BigInteger;
import java.util.function.BinaryOperator;

/** Adds two values. Kind 0 (the mean's total) and kind 1 (the sum) both add. */
public final class BigIntegerReducer implements BinaryOperator {

    public BigIntegerReducer(int kind) {
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Both arguments must be BigInteger; a null on either side throws NullPointerException.
        return ((BigInteger) left).add((BigInteger) right);
    }
}
