package app.ui;

import androidx.fragment.app.M_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public final class MainPagerAdapter extends androidx.viewpager2.adapter.f_2 {
    public final List<r_2> fragments;

    public MainPagerAdapter(M_2 fragmentManager, u_2 lifecycle, ArrayList<r_2> fragments) {
        super(fragmentManager, lifecycle);
        // The list is stored by reference, so its order is the page order and later changes to it
        // affect paging.
        this.fragments = fragments;
    }

    @Override
    public final r_2 n(int position) {
        // position must be in 0..size-1, or get throws IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public final int a() {
        return this.fragments.size();
    }
}
