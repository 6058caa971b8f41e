/*
 * A FragmentStateAdapter for the tabbed tool screens. The page count is the number of titles, and
 * createFragment picks each page's fragment from kind and position. Kind 2 builds fraction pages
 * through FractionFragment.forMode; every other kind builds the finance fragments.
 */
package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.loan.CompoundInterestFragment;
import app.loan.InterestFragment;
import app.loan.InvestmentReturnFragment;
import app.loan.LoanFragment;

import com.quick.simple.calculator.main.toolbox.functions.fraction.FractionFragment;

/**
 * Pages of a tabbed tool screen, one per title. kind picks the screen: 1 is the finance screen, 2 the fraction screen.
 */
public final class TabsAdapter extends FragmentStateAdapter {
    public final String[] titles;
    public final int kind;

    public TabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String[] titles, int kind) {
        super(fragmentManager, lifecycle);
        this.titles = titles;
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (this.kind) {
            case 2:
                // Fractions: operations, to decimal, simplify
                return FractionFragment.forMode(position);
            default:
                // Finance: loan, interest, compound interest, investment return
                switch (position) {
                    case 0:
                        return new LoanFragment();
                    case 1:
                        return new InterestFragment();
                    case 2:
                        return new CompoundInterestFragment();
                    default:
                        // Every position from 3 up gets an InvestmentReturnFragment, so extra
                        // titles add more copies of that page instead of failing.
                        return new InvestmentReturnFragment();
                }
        }
    }

    @Override
    public int getItemCount() {
        // Tab count and page count both come from titles, so this adapter and TabConfigurator stay
        // in step when given the same array.
        return this.titles.length;
    }
}
