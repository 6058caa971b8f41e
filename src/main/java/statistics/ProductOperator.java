/*
 * Plain double multiplication for a reduce: with identity 1, the values 2, 3 and 4 reduce to 24.
 */
package statistics;

import java.util.function.DoubleBinaryOperator;

/** Multiplies two values, for the product behind the geometric mean. */
public final class ProductOperator implements DoubleBinaryOperator {

    @Override
    public final double applyAsDouble(double left, double right) {
        return left * right;
    }
}
