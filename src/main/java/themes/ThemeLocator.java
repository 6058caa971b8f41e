/*
 * A one-element attribute array, so index 0 of any styled lookup made with it is the theme
 * attribute.
 */
package themes;

/** The attribute that names a theme. */
public final class ThemeLocator {
    public static final int[] THEME_ATTRS = {android.R.attr.theme};
}
