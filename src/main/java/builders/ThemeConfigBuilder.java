/*
 * Mutable holder filled field by field; both theme ids start at 0.
 */
package builders;

/** Collects the two themes of a ThemeConfig. */
public final class ThemeConfigBuilder {
    public int lightTheme;
    public int darkTheme;
}
