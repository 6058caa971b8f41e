/*
 * A TabLayoutMediator strategy that labels each tab with the title at its position for kinds 1 and
 * 2. Any other kind leaves the tab text unset.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the tabs of a tabbed tool screen from its titles. kind picks the screen: 1 is finance, 2 fractions.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final String[] titles;

    public TabConfigurator(int kind, String[] titles) {
        this.kind = kind;
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 1:
            case 2:
                // position indexes titles directly, so the array needs an entry for every page, or
                // this throws ArrayIndexOutOfBoundsException.
                tab.setText(this.titles[position]);
                return;
        }
    }
}
