/*
 * Accepts a string of digits with an optional leading minus: "-12" passes, while "1.5", "+3" and a
 * blank row fail.
 */
package filters;

import java.util.function.Predicate;

/**
 * Keeps the texts that are whole numbers (kind 1, the statistics rows), so empty and non-numeric
 * rows are skipped.
 */
public final class NumericFilter implements Predicate {

    public NumericFilter(int kind) {
    }

    @Override
    public final boolean test(Object text) {
        return ((String) text).matches("-?\\d+");
    }
}
