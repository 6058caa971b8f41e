/*
 * Static helpers for the calculator: number formatting for display, key label checks, a
 * connectivity check and a linear interpolation step, plus two static vibrator fields. format
 * passes the rounded BigDecimal text into addGroupSeparators; the other methods stand alone. The
 * vibrator fields stay null until a screen assigns them.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text helpers shared by the screens, the network check, and the vibrator that key presses
 * reuse once it has been looked up.
 */
public final class NumberUtils {

    /** Set on first use by the screens that vibrate, then reused. */
    public static VibratorManager vibratorManager;
    public static Vibrator vibrator;

    /**
     * A plain or scientific number string for display, rounded half up to 10 decimals as the
     * calculator does: "2.5000000000" gives "2.5", "2662.000000000001" gives "2,662" and "1.0E-5"
     * gives "0.00001". Text that is not a number, such as "NaN", throws NumberFormatException.
     */
    public static String format(String number) {
        // toPlainString means addGroupSeparators never receives exponent form; for example,
        // 1234.56 becomes "1234.56" and then "1,234.56".
        return addGroupSeparators(new BigDecimal(number).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    /** Drops the zeros after the decimal point, and the point if nothing is left: "3.50" gives "3.5", "3.00" gives "3". */
    public static String stripTrailingZeros(String number) {
        // Text without a point is returned unchanged, so whole numbers such as "100" keep their
        // zeros.
        if (number.indexOf('.') < 0) {
            return number;
        }
        int end = number.length();
        // The loop stops no later than the point itself, so it never runs past the start of the
        // string once a point is present.
        while (number.charAt(end - 1) == '0') {
            end--;
        }
        if (number.charAt(end - 1) == '.') {
            end--;
        }
        return number.substring(0, end);
    }

    /** Puts a comma between each group of three integer digits: "-1234567.891" gives "-1,234,567.891". */
    public static String addGroupSeparators(String number) {
        int point = number.indexOf('.');
        int end = point < 0 ? number.length() : point;
        int start = number.startsWith("-") ? 1 : 0;
        StringBuilder sb = new StringBuilder(number);
        // Commas are inserted right to left, so each insert shifts only text already handled. The
        // loop stops above start, so no comma lands before the first digit or after a minus sign:
        // "1234" gives "1,234", and "-123" stays unchanged.
        for (int i = end - 3; i > start; i -= 3) {
            sb.insert(i, ',');
        }
        return sb.toString();
    }

    /** True for a single digit 0-9. */
    public static boolean isDigit(String text) {
        // Multi-character text such as "12" returns false even when every character is a digit.
        return text.length() == 1 && text.charAt(0) >= '0' && text.charAt(0) <= '9';
    }

    /** True for one of the four arithmetic keys: +, -, × and ÷. */
    public static boolean isOperator(String text) {
        return "+".equals(text) || "-".equals(text) || "×".equals(text) || "÷".equals(text);
    }

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /** Moves base by factor of the distance from current to target: base + factor * (target - current). */
    public static float interpolate(float target, float current, float factor, float base) {
        // With target 10, current 4, factor 0.5 and base 4 the result is 7. With factor 1 and base
        // equal to current, the result is exactly target.
        return base + factor * (target - current);
    }
}
