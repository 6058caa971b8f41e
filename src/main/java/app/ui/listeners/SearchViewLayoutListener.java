package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;
import com.quick.simple.calculator.R;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final Object owner;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                SearchView searchView = (SearchView) this.owner;
                View anchorView = searchView.P;
                // Anchor widths of 1 px or less are skipped, which leaves the drop-down offset and
                // width as they were.
                if (anchorView.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.J.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean rtl = LayoutUtils.isLayoutRtl(searchView);
                    int iconOffset = 0;
                    if (searchView.h0) {
                        // Extra room for the icon column is added only when h0 is set.
                        iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) +
                                resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    }
                    // Align the suggestions drop-down with the anchor, including the background padding
                    AutoCompleteTextView autoCompleteTextView = searchView.H;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In LTR with paddingLeft 16, rect.left 8, rect.right 8 and no icon, the
                    // offset is 8 and the width is 300 + 8 + 8 - 16 = 300 for a 300 px anchor.
                    autoCompleteTextView.setDropDownHorizontalOffset(rtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
                    autoCompleteTextView.setDropDownWidth((anchorView.getWidth() + rect.left) + rect.right + iconOffset - paddingLeft);
                }
                return;
            default:
                break;
        }
        ((BottomAppBar$Behavior) this.owner).getClass();
        throw null;
    }


    // Selects which kind of owner this listener serves
    public final int kind;

    public SearchViewLayoutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
