/*
 * Inflates the quadratic equation screen, keeps its three inputs and three outputs in public
 * fields, and attaches a kind-7 DispatchTextWatcher owned by this fragment to each input. solve
 * forms the discriminant with exact decimals. It then computes both roots in double precision and
 * turns each root into a plain decimal string.
 */
package equations;

import android.icu.math.BigDecimal;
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
 * Solves A x² + B x + C = 0 as the coefficients are typed; the watcher shows what solve returns.
 */
public class QuadraticEquationFragment extends Fragment {
    public EditText coefficientAInput;
    public EditText coefficientBInput;
    public EditText coefficientCInput;
    public TextView equationView;
    public TextView firstRootView;
    public TextView secondRootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quadratic_equation, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        coefficientAInput = view.findViewById(R.id.coefficientAInput);
        coefficientBInput = view.findViewById(R.id.coefficientBInput);
        coefficientCInput = view.findViewById(R.id.coefficientCInput);
        equationView = view.findViewById(R.id.equationView);
        firstRootView = view.findViewById(R.id.firstRootView);
        secondRootView = view.findViewById(R.id.secondRootView);
        coefficientAInput.addTextChangedListener(new DispatchTextWatcher(7, this));
        coefficientBInput.addTextChangedListener(new DispatchTextWatcher(7, this));
        coefficientCInput.addTextChangedListener(new DispatchTextWatcher(7, this));
    }

    /**
     * "error" when a is zero, "No real roots" for a negative discriminant, else the two roots as
     * "x1,x2" in plain form, rounded half up to 10 decimals.
     */
    public static String solve(QuadraticEquationFragment fragment, BigDecimal a, BigDecimal b, BigDecimal c) {
        if (a.compareTo(BigDecimal.ZERO) == 0) {
            return "error";
        }
        // b² − 4ac is computed exactly with ICU BigDecimal before the conversion to double. For
        // a=1, b=−3, c=2 it is 9 − 8 = 1.
        double discriminant = b.multiply(b).subtract(new BigDecimal(4).multiply(a).multiply(c)).doubleValue();
        // A zero discriminant is not negative, so a double root is returned twice: x² − 2x + 1
        // gives "1,1".
        if (discriminant < 0) {
            return "No real roots";
        }
        // Continuing the example, root is 1 and twoA is 2, so the roots are (3+1)/2 = 2 and
        // (3−1)/2 = 1, returned as "2,1".
        double root = Math.sqrt(discriminant);
        double twoA = 2 * a.doubleValue();
        return plain((-b.doubleValue() + root) / twoA) + "," + plain((-b.doubleValue() - root) / twoA);
    }

    private static String plain(double value) {
        // new BigDecimal(double) takes the double's exact binary value, so 0.1 arrives as
        // 0.1000000000000000055… and rounds to 0.1000000000, which prints as "0.1". toPlainString
        // prints 100 as "100" rather than "1E+2".
        return new BigDecimal(value).setScale(10, BigDecimal.ROUND_HALF_UP).toBigDecimal().stripTrailingZeros().toPlainString();
    }
}
