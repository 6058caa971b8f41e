/*
 * Adapter base that does the ViewGroup-to-RecyclerView cast in one place, so subclasses implement
 * only the typed onCreateViewHolder overload.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose subclasses create their holders with the parent typed as the
 * RecyclerView it is.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView passes itself as the parent when it asks for a
        // holder.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
