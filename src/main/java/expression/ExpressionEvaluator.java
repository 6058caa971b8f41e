/*
 * A recursive-descent parser that evaluates as it reads left to right, with one method per
 * precedence level. parseSum handles + and −, parseProduct × and ÷, parseSigned prefix signs,
 * parsePostfix % and !, and parsePrimary numbers, constants, parentheses and calls. input and
 * position form one shared cursor that accept and expect advance. An instance must therefore not
 * run two computations at once. compute resets the cursor, runs the top level and checks that all
 * input was consumed.
 */
package expression;

import android.icu.math.BigDecimal;

import java.math.MathContext;

/**
 * Evaluates the calculator's expressions: numbers, "+ - × ÷", postfix "%" and "!", "π", "e",
 * parentheses and the functions sin, cos, tan, cot, asin, acos, atan, acot, exp, log (base 10)
 * and ln. Sums and products are exact; quotients keep 34 significant digits, and functions are
 * computed in double precision.
 *
 * compute returns null for a value it cannot give (division by zero, a function outside its
 * domain, "!" of a number that is not a whole number from 0 to 1000), and throws
 * IllegalArgumentException for input it cannot read (unknown symbols, unbalanced parentheses).
 */
public final class ExpressionEvaluator {

    /**
     * Each name is matched together with its "(", so "sin" without a parenthesis is no call and
     * fails as an unexpected character. These are tried before 'e', so "exp(" is a call.
     */
    private static final String[] FUNCTIONS = {
            "asin", "acos", "atan", "acot", "sin", "cos", "tan", "cot", "exp", "log", "ln"
    };

    // With degrees, trigonometric arguments and inverse results are in degrees, otherwise radians
    public final boolean degrees;

    private String input;
    private int position;

    public ExpressionEvaluator(boolean degrees) {
        this.degrees = degrees;
    }

    public BigDecimal compute(String expression) {
        input = expression;
        position = 0;
        java.math.BigDecimal value;
        try {
            // Only ArithmeticException becomes null. IllegalArgumentException from parsing,
            // including NumberFormatException, reaches the caller.
            value = parseSum();
        } catch (ArithmeticException e) {
            // Division by zero, or a function value that is not a finite number
            return null;
        }
        // No level skips spaces, so "1 + 2" stops after the 1 and fails here at index 1. Trailing
        // input such as "2)" is rejected the same way.
        if (position != input.length()) {
            throw new IllegalArgumentException("Unexpected '" + input.charAt(position) + "' at " + position);
        }
        // The ICU type takes no negative scale, which a quotient such as 1000÷0.5 can have
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return new BigDecimal(value);
    }

    private java.math.BigDecimal parseSum() {
        java.math.BigDecimal value = parseProduct();
        while (true) {
            if (accept('+')) {
                value = value.add(parseProduct());
            } else if (accept('-')) {
                value = value.subtract(parseProduct());
            } else {
                return value;
            }
        }
    }

    private java.math.BigDecimal parseProduct() {
        java.math.BigDecimal value = parseSigned();
        while (true) {
            if (accept('×')) {
                value = value.multiply(parseSigned());
            } else if (accept('÷')) {
                // DECIMAL128 rounds half-even to 34 significant digits, so 1÷3 gives 34 threes.
                // Dividing by zero throws ArithmeticException, which compute turns into null.
                value = value.divide(parseSigned(), MathContext.DECIMAL128);
            } else {
                return value;
            }
        }
    }

    private java.math.BigDecimal parseSigned() {
        // Signs bind tighter than × and ÷ but looser than postfix operators: −3! is −(3!) = −6,
        // 2×−3 is −6 and 2−−3 is 5.
        if (accept('-')) {
            return parseSigned().negate();
        }
        if (accept('+')) {
            return parseSigned();
        }
        return parsePostfix();
    }

    private java.math.BigDecimal parsePostfix() {
        java.math.BigDecimal value = parsePrimary();
        while (true) {
            if (accept('%')) {
                // % divides by 100 exactly, so 50% is 0.50. Postfix operators chain left to right,
                // so 3!% is 0.06. Since % binds to its own operand, 50+10% is 50.10, not 55.
                value = value.movePointLeft(2);
            } else if (accept('!')) {
                value = factorial(value);
            } else {
                return value;
            }
        }
    }

    private java.math.BigDecimal parsePrimary() {
        if (accept('(')) {
            java.math.BigDecimal value = parseSum();
            expect(')');
            return value;
        }
        for (String function : FUNCTIONS) {
            if (input.startsWith(function + "(", position)) {
                position += function.length() + 1;
                java.math.BigDecimal argument = parseSum();
                expect(')');
                return applyFunction(function, argument.doubleValue());
            }
        }
        if (accept('π')) {
            return java.math.BigDecimal.valueOf(Math.PI);
        }
        // A bare 'e' is Euler's number, as in "2×e". There is no exponent notation or implicit
        // product, so "1e5" reads 1, stops at 'e' and fails in compute.
        if (accept('e')) {
            return java.math.BigDecimal.valueOf(Math.E);
        }
        int start = position;
        while (position < input.length() && (Character.isDigit(input.charAt(position)) || input.charAt(position) == '.')) {
            position++;
        }
        if (start == position) {
            // Reached for an empty expression ("Unexpected end"), a dangling operator like "2+",
            // or a lone ")".
            throw new IllegalArgumentException(position < input.length() ? "Unexpected '" + input.charAt(position) + "' at " + position : "Unexpected end");
        }
        // NumberFormatException (an IllegalArgumentException) for "." or "1.2.3"
        return new java.math.BigDecimal(input.substring(start, position));
    }

    private java.math.BigDecimal applyFunction(String function, double x) {
        double angle = degrees ? Math.toRadians(x) : x;
        double result;
        switch (function) {
            case "sin":
                result = Math.sin(angle);
                break;
            case "cos":
                result = Math.cos(angle);
                break;
            case "tan":
                result = Math.tan(angle);
                break;
            case "cot":
                // cot(0) is 1/0.0, which is infinite, and is rejected below. In degrees, cot(90)
                // gives about 6e-17 rather than 0, because toRadians(90) is not exactly π/2.
                result = 1 / Math.tan(angle);
                break;
            case "asin":
                result = toAngle(Math.asin(x));
                break;
            case "acos":
                result = toAngle(Math.acos(x));
                break;
            case "atan":
                result = toAngle(Math.atan(x));
                break;
            case "acot":
                // acot(0) takes atan of infinity and gets π/2, or 90 in degrees, so it is defined.
                // A negative x gives a result between −π/2 and 0.
                result = toAngle(Math.atan(1 / x));
                break;
            case "exp":
                result = Math.exp(x);
                break;
            case "log":
                result = Math.log10(x);
                break;
            default:
                result = Math.log(x);
                break;
        }
        // NaN comes from inputs such as asin(2) or log(−1), and infinity from log(0) or exp(1000);
        // compute turns both into null.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new ArithmeticException(function + " is undefined here");
        }
        return java.math.BigDecimal.valueOf(result);
    }

    private double toAngle(double radians) {
        return degrees ? Math.toDegrees(radians) : radians;
    }

    private static java.math.BigDecimal factorial(java.math.BigDecimal value) {
        int n;
        try {
            // intValueExact refuses any fraction or non-int value, so 2.5! fails while 3.0! is
            // taken as 3. 0! and 1! skip the loop and give 1.
            n = value.intValueExact();
        } catch (ArithmeticException e) {
            throw new ArithmeticException("Factorial needs a whole number");
        }
        if (n < 0 || n > 1000) {
            throw new ArithmeticException("Factorial out of range");
        }
        java.math.BigDecimal result = java.math.BigDecimal.ONE;
        for (int i = 2; i <= n; i++) {
            result = result.multiply(java.math.BigDecimal.valueOf(i));
        }
        return result;
    }

    private boolean accept(char c) {
        if (position < input.length() && input.charAt(position) == c) {
            position++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!accept(c)) {
            throw new IllegalArgumentException("Expected '" + c + "' at " + position);
        }
    }
}
