/*
 * Builds the two pager pages once in onCreate. Each time the view is created, it attaches them to
 * the pager in the inflated layout with a fade transformer and jumps to the calculator page.
 */
package app.ui;

import app.pages.CalculatorFragment;
import app.pages.HistoryFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import pager.FadePageTransformer;

/**
 * Fragment hosting the two-page ViewPager2, opened on the second page.
 */
public class MainPagerFragment extends Fragment {
    public MainPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List order fixes page indices: 0 is history, 1 is the calculator. MainMenuClickListener
        // toggles between exactly these two indices.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HistoryFragment());
        fragments.add(new CalculatorFragment());
        // The child fragment manager and this fragment's lifecycle scope the pages to this
        // fragment, so they live and die with it rather than with the activity.
        this.pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131492943, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager2 pager = view.findViewById(2131297045);
        pager.setAdapter(this.pagerAdapter);
        pager.setPageTransformer(new FadePageTransformer(0));
        // smoothScroll false lands on index 1 directly, with no visible transition from the
        // history page.
        pager.setCurrentItem(1, false);
    }
}
