/*
 * An ItemTouchHelper callback for the statistics list. It turns off dragging and handles left and
 * right swipes. A swipe removes the row from the adapter's items, notifies the adapter, then
 * recomputes the statistics from the rows that remain.
 */
package statistics;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;

/** Swiping a statistics row left or right removes it, and the statistics are worked out again. */
public final class StatisticsTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final StatisticsActivity activity;

    public StatisticsTouchCallback(StatisticsActivity activity) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, and the drag directions passed to super are 0 as
        // well.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        activity.adapter.items.remove(position);
        activity.adapter.notifyItemRemoved(position);
        // Because this runs after the removal, getValues() no longer contains the swiped row's
        // text.
        StatisticsActivity.computeStatistics(activity, activity.adapter.getValues());
    }
}
