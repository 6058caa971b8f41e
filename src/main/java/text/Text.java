/*
 * Two string-joining helpers. describeField appends to the caller's builder, so the builder keeps
 * the added text after the call.
 */
package text;

/** String pieces joined the way Topic.toString needs them. */
public final class Text {

    /** prefix followed by text. */
    public static String wrap(String prefix, String text) {
        return prefix + text;
    }

    /** The builder's text with value and suffix appended. */
    public static String describeField(StringBuilder sb, int value, String suffix) {
        // A builder holding "Code=", with value 3 and suffix ", ", returns "Code=3, ".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
