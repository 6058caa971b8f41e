/*
 * RecyclerView adapter for the home screen's HomeData list that binds each item's title and icon
 * into an ItemViewHolder. In grid mode it alternates between two card layouts by position parity,
 * and in list mode one row layout serves every item. Each created view gets a kind-0 ClickHandler,
 * which reads the tapped item and acts through host.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ItemClickAction;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerViewHolder;

import com.quick.simple.calculator.R;

import java.util.List;

public final class ItemAdapter extends RecyclerAdapter {
    public final ItemClickAction host;
    public final List items;
    public final boolean gridLayout;

    public ItemAdapter(List homeDataList, boolean gridLayout, ItemClickAction host) {
        this.items = homeDataList;
        this.host = host;
        this.gridLayout = gridLayout;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd positions type 1, and the type changes the layout only
        // in grid mode; positions 0, 1 and 2 give card, card_2 and card.
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // items is a raw List, so its elements are assumed to be HomeData; any other element type
        // fails with ClassCastException when its fields are read.
        List<HomeData> list = this.items;
        itemViewHolder.title.setText(list.get(position).title);
        itemViewHolder.icon.setImageDrawable(list.get(position).icon);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view;
        if (this.gridLayout) {
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_data_card, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_data_card_2, parent, false);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_data_list_item, parent, false);
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        // The listener is attached once per created view, not on each bind, which is why it looks
        // up the current position at every click instead of storing one.
        view.setOnClickListener(new ClickHandler(this, 0, itemViewHolder));
        return itemViewHolder;
    }
}
