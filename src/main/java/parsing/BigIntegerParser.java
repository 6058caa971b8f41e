/*
 * A Function that parses a decimal string into a BigInteger; the kind passed to the constructor is
 * not stored.
 */
package parsing;

import java.math.BigInteger;
import java.util.function.Function;

/** Reads a whole-number text as a BigInteger (kind 28, the statistics rows). */
public final class BigIntegerParser implements Function {

    public BigIntegerParser(int kind) {
    }

    @Override
    public final Object apply(Object text) {
        // Empty text or text that is not a whole number, such as "1.5", throws
        // NumberFormatException from BigInteger.
        return new BigInteger((String) text);
    }
}
