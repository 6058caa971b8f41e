/*
 * Inflates the linear equation screen and keeps its two coefficient inputs and two output texts in
 * public fields. Each input gets its own DispatchTextWatcher of kind 6, with this fragment as
 * owner, so an edit in either input is handled the same way by that watcher. The fields are
 * assigned before the watchers are attached, so they are in place by the first edit.
 */
package equations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners.DispatchTextWatcher;

import com.quick.simple.calculator.R;

/**
 * Solves A x + B = 0 as the coefficients are typed; the watcher does the work.
 */
public class LinearEquationFragment extends Fragment {
    public EditText coefficientAInput;
    public EditText coefficientBInput;
    public TextView equationView;
    public TextView resultView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_linear_equation, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        coefficientAInput = view.findViewById(R.id.coefficientAInput);
        coefficientBInput = view.findViewById(R.id.coefficientBInput);
        equationView = view.findViewById(R.id.equationView);
        resultView = view.findViewById(R.id.resultView);
        coefficientAInput.addTextChangedListener(new DispatchTextWatcher(6, this));
        coefficientBInput.addTextChangedListener(new DispatchTextWatcher(6, this));
    }
}
