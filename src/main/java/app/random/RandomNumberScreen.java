/*
 * Inflates the random-number layout, finds the two bound fields, the result view and the toggle
 * button, and hands start/stop handling to a ClickHandler given the title string. The generating
 * flag, the main-looper Handler and the ticker runnable are shared state: ticks run through
 * handler, and stopGenerating clears the flag and removes any pending ticker. canStart allows a
 * start only when both bounds are whole numbers and max is not below min.
 */
package app.random;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quick.simple.calculator.R;

import java.util.Random;

import app.ads.DelayedTask;
import app.ui.home.ClickHandler;

/**
 * Random number page: while generating, ticker shows a new number between min and max
 * (inclusive) every 80 ms. The toggle button starts and stops it.
 */
public class RandomNumberScreen extends Fragment {
    public boolean generating;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable ticker = new DelayedTask(3, this);
    public final Random random = new Random();
    public EditText minInput;
    public EditText maxInput;
    public TextView resultText;
    public Button toggleButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_random_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        minInput = view.findViewById(R.id.minInput);
        maxInput = view.findViewById(R.id.maxInput);
        resultText = view.findViewById(R.id.resultText);
        toggleButton = view.findViewById(R.id.toggleButton);
        // The title holds both labels separated by "/", e.g. "Start / Stop" puts "Start" on the
        // button; the whole string goes to the ClickHandler.
        String title = getString(R.string.random_toggle_title);
        toggleButton.setText(title.split("/")[0].trim());
        toggleButton.setOnClickListener(new ClickHandler(this, 2, title));
    }

    /** Both fields filled in; whether they are numbers is found out when they are read. */
    public boolean validateInput() {
        // TextUtils.isEmpty checks only for zero length, so whitespace-only input counts as filled
        // in.
        return !TextUtils.isEmpty(minInput.getText()) && !TextUtils.isEmpty(maxInput.getText());
    }

    /** Both fields hold whole numbers and max is not below min. */
    public boolean canStart() {
        if (!validateInput()) {
            return false;
        }
        try {
            // Spaces, decimals such as "1.5" or values beyond the int range make parseInt throw,
            // which gives false; equal bounds such as 5 and 5 are allowed.
            return Integer.parseInt(maxInput.getText().toString()) >= Integer.parseInt(minInput.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Ends the ticking, keeping the last number on screen, and shows the start title again. */
    public synchronized void stopGenerating() {
        generating = false;
        // Removing the pending posts of ticker stops the next tick even if one is already queued.
        handler.removeCallbacks(ticker);
        // getString throws IllegalStateException if the fragment is no longer attached.
        toggleButton.setText(resolveString(R.string.random_toggle_title).split("/")[0].trim());
    }

    public Context getHostContext() {
        return getContext();
    }

    public String resolveString(int id) {
        return getString(id);
    }
}
