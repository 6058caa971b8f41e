/*
 * Holds a row's title TextView and ShapeableImageView, found once by id when the holder is
 * created. Every layout that ItemAdapter inflates must contain the ids text and icon, or these
 * fields are null.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.quick.simple.calculator.R;

public final class ItemViewHolder extends RecyclerViewHolder {
    public final ShapeableImageView icon;
    public final TextView title;

    public ItemViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.text);
        this.icon = (ShapeableImageView) view.findViewById(R.id.icon);
    }
}
