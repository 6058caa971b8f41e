/*
 * Converts a BigInteger to double and returns the value, its reciprocal or its square depending on
 * kind. Kinds other than 1 and 2 return the value itself.
 */
package statistics;

import java.math.BigInteger;
import java.util.function.ToDoubleFunction;

/** Maps a statistics value to a double: kind 0 the value, kind 1 its reciprocal, kind 2 its square. */
public final class ValueToDouble implements ToDoubleFunction {
    public final int kind;

    public ValueToDouble(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object value) {
        double d = ((BigInteger) value).doubleValue();
        switch (kind) {
            case 1:
                // A zero value gives positive infinity here rather than an exception, as double
                // division does.
                return 1.0d / d;
            case 2:
                return d * d;
            default:
                return d;
        }
    }
}
