/*
 * A single click listener class that switches on kind at click time. owner is cast to the screen
 * belonging to that kind, so a mismatched pair throws ClassCastException. Kinds other than 4 and 6
 * do nothing.
 */
package listeners;

import android.view.View;

import com.quick.simple.calculator.main.MainActivity;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;

import statistics.StatisticsAdapter;
import statistics.StatisticsItem;

/** Click listener selected by kind: 4 is the main screen's settings button, 6 the statistics add button. */
public final class ScreenButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ScreenButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                MainActivity.openSettings((MainActivity) this.owner);
                return;
            case 6: {
                // Statistics: the add button appends an empty row.
                StatisticsAdapter adapter = ((StatisticsActivity) this.owner).adapter;
                adapter.items.add(new StatisticsItem());
                // The new row is the last item, so its index is size − 1 after the add. Notifying
                // just that insertion lets RecyclerView add one row instead of rebinding the whole
                // list.
                adapter.notifyItemInserted(adapter.items.size() - 1);
                return;
            }
        }
    }
}
