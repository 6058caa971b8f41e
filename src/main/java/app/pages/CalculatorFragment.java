/*
 * Reuses the floating window's key handling for an in-page calculator. onViewCreated builds a
 * FloatingWindow bound to this fragment's context and text views, then wires every keypad button
 * to this fragment. onClick counts opening parentheses and forwards each press to that
 * FloatingWindow. On "=", it appends "expression = result" to a newline-joined string in
 * SharedPreferences, which the history page splits back into rows.
 */
package app.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.features.FloatingWindow;

import app.ui.listeners.DispatchTextWatcher;

import touch.ButtonTouchListener;

/**
 * Calculator page of the main pager. Its keys run the floating window's key logic on this page's
 * views, and each calculation finished with "=" is added to the history.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener {

    public TextView expressionView;
    public TextView resultView;
    public ColorStateList resultTextColor;
    // The floating window's key logic, working on this page's views rather than an overlay
    public FloatingWindow keys;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calculator, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        expressionView = view.findViewById(R.id.expressionText);
        resultView = view.findViewById(R.id.resultText);
        resultTextColor = resultView.getTextColors();
        resultView.addTextChangedListener(new DispatchTextWatcher(3, this));

        Context context = requireContext();
        // An anonymous subclass is used so that attachBaseContext, a protected ContextWrapper
        // method, can be called from its instance initializer.
        keys = new FloatingWindow() {
            {
                // The key logic reads its strings through this context
                attachBaseContext(context);
            }
        };
        keys.expressionText = expressionView;
        keys.resultText = resultView;

        // Every key sits in one row of the keypad
        ViewGroup keypad = view.findViewById(R.id.keypad);
        // The cast requires every keypad child to be a ViewGroup row; any other child type makes
        // it throw ClassCastException.
        for (int i = 0; i < keypad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keypad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View key = row.getChildAt(j);
                key.setOnClickListener(this);
                key.setOnTouchListener(new ButtonTouchListener(key));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The text is captured before the press so it can be compared with the text after
        // keys.onClick has run.
        String expression = expressionView.getText().toString();
        // A function key such as "sin(" opens a group that the key logic must close
        if (((MaterialButton) view).getText().toString().endsWith("(")) {
            keys.openParenCount++;
        }
        keys.onClick(view);
        String result = expressionView.getText().toString();
        // "=" has moved a result into the expression
        if (view.getId() == R.id.result && !result.equals(expression)) {
            // Entries are joined by "\n" and the first is stored with no leading newline, e.g. ""
            // becomes "2+3 = 5", then "2+3 = 5\n5*2 = 10"; apply writes asynchronously and returns
            // at once.
            SharedPreferences history = requireContext().getSharedPreferences("history", Context.MODE_PRIVATE);
            String saved = history.getString("newHistory", "");
            String entry = expression + " = " + result;
            history.edit().putString("newHistory", saved.isEmpty() ? entry : saved + "\n" + entry).apply();
        }
    }
}
