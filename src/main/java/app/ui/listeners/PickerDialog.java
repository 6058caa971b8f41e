/*
 * Wraps a plain ListView in a Dialog so that a screen, the unit converter for one, can offer a
 * pick-one list and react to the tapped position.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog showing one list of choices. The caller sets the list's item click listener; position
 * i of a click is index i of items.
 */
public final class PickerDialog extends Dialog {
    public final ListView listView;

    public PickerDialog(Context context, String[] items) {
        super(context);
        listView = new ListView(context);
        // simple_list_item_1 shows each string as one line of text.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        setContentView(listView);
    }
}
