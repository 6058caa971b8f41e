/*
 * Abstract holder that only passes the row view to RecyclerView.ViewHolder, giving subclasses a
 * common type.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base holder of the app's list rows. */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }
}
