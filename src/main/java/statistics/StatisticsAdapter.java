/*
 * A RecyclerView adapter over StatisticsItem rows, each shown as an EditText. Every field gets two
 * watchers, in order: its own RowHolder, which copies the text into the bound item, then the
 * shared DispatchTextWatcher. getValues() reads the same items list that StatisticsTouchCallback
 * removes rows from, so both the watcher and the swipe see the current rows.
 */
package statistics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quick.simple.calculator.R;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.DispatchTextWatcher;

/**
 * The statistics input rows, one number field each. A row's text is kept in its StatisticsItem
 * before the shared watcher runs, so the watcher reads every row's current text from getValues().
 */
public final class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.RowHolder> {
    public final StatisticsActivity activity;
    /**
     * A raw list shared with StatisticsTouchCallback, which removes from it directly. Every
     * element must be a StatisticsItem, or binding and getValues throw ClassCastException.
     */
    public final ArrayList items;
    public final DispatchTextWatcher watcher;

    public StatisticsAdapter(StatisticsActivity activity, ArrayList items, DispatchTextWatcher watcher) {
        this.activity = activity;
        this.items = items;
        this.watcher = watcher;
    }

    /** The text of every row, in list order. */
    public final List getValues() {
        // Builds a fresh list on each call, so callers can keep it while rows change. Untouched
        // rows contribute "" entries.
        List values = new ArrayList();
        for (Object item : items) {
            values.add(((StatisticsItem) item).value);
        }
        return values;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_statistics, parent, false);
        RowHolder holder = new RowHolder(view);
        // The holder is added before the shared watcher because TextView calls its watchers in the
        // order they were added. In the reverse order, the shared watcher would read the item's
        // old text.
        holder.input.addTextChangedListener(holder);
        holder.input.addTextChangedListener(watcher);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // holder.item is assigned before setText. The other way round, the recycled holder's
        // previous item would receive this row's text.
        holder.item = (StatisticsItem) items.get(position);
        // setText fires both watchers, so each bind writes the same text back into the item and
        // also runs the shared watcher once.
        holder.input.setText(holder.item.value);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** Holds a row's field and writes each edit into the row's item. */
    public static final class RowHolder extends RecyclerView.ViewHolder implements TextWatcher {
        public final EditText input;
        public StatisticsItem item;

        public RowHolder(View view) {
            super(view);
            input = view.findViewById(R.id.statisticsInput);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // item is null only between creation and the first bind; edits made then are not
            // stored.
            if (item != null) {
                item.value = s.toString();
            }
        }
    }
}
