/*
 * Supplies ViewPager2 pages from a caller-owned list. The item count is the list size and each
 * position returns the fragment at that index, so positions run from zero to size minus one.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the same stored instance each time a position is requested, rather than building
        // a new fragment.
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
