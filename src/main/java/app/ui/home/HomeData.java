/*
 * Immutable row for the tools list; HomeFragment creates one per entry of its title array and
 * hands the whole list to ItemAdapter.
 */
package app.ui.home;

import android.graphics.drawable.Drawable;

/** One tool on the tools home: its type (ClickHandler's order), title and icon. */
public final class HomeData {
    public final int type;
    public final String title;
    public final Drawable icon;

    public HomeData(int type, String title, Drawable icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
