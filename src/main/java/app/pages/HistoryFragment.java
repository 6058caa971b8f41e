/*
 * Shows the saved calculation history as a plain list. Each time the page resumes, it rereads one
 * newline-joined string from SharedPreferences, splits it into lines and sets a fresh ArrayAdapter
 * on the ListView.
 */
package app.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quick.simple.calculator.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * History page of the main pager: lists the calculations the calculator page saved, one per line
 * of "newHistory" in the "history" preferences.
 */
public class HistoryFragment extends Fragment {

    public ListView historyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        historyList = view.findViewById(R.id.historyList);
    }

    // Read each time the page is shown, so new calculations and a clear from settings appear
    @Override
    public void onResume() {
        super.onResume();
        String saved = requireContext().getSharedPreferences("history", Context.MODE_PRIVATE).getString("newHistory", "");
        ArrayList<String> entries = new ArrayList<>();
        // Splitting an empty string yields one empty element, which would show as a blank row, so
        // an empty history is skipped.
        if (!saved.isEmpty()) {
            // split drops trailing empty strings, so a trailing newline adds no blank row, but
            // empty lines in the middle do appear.
            entries.addAll(Arrays.asList(saved.split("\n")));
        }
        // A new adapter replaces the old list each time; onResume runs after onViewCreated, so
        // historyList is already set.
        historyList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, entries));
    }
}
