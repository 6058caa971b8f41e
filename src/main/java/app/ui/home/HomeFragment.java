/*
 * Builds the tools list from two parallel resource arrays and shows it through ItemAdapter, with
 * an ItemClickAction bound to this fragment for clicks. setLayout replaces both the layout manager
 * and the adapter, and it runs at start with the stored preference and again on each ChangeLayout
 * result. showAd sits in front of opening a tool: it shows the cached interstitial right away, or
 * it starts a load and leaves the next step to a delayed task. All fields are set in onCreateView,
 * so setLayout and showAd rely on it having run first.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quick.simple.calculator.R;

import java.util.ArrayList;

import app.action.ItemClickAction;
import app.ads.AdCallback;
import app.ads.AdNavigator;
import app.ads.DelayedTask;
import app.ads.InterstitialLoadCallback;
import ui.LoadingDialog;

/**
 * Tools home, the main pager's second page: the 12 tools in ClickHandler's type order, as a grid
 * or a list after the "GridLayout" preference, laid out again on the "ChangeLayout" result.
 */
public class HomeFragment extends Fragment implements FragmentResultListener {
    public AdNavigator adNavigator;
    public Dialog loadingDialog;
    public FirebaseAnalytics analytics;
    public Bundle eventBundle;
    public RecyclerView recyclerView;
    public ArrayList<HomeData> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.adNavigator = new AdNavigator(requireActivity());
        this.loadingDialog = new LoadingDialog(requireContext(), R.style.LoadingDialogStyle);
        this.loadingDialog.setCancelable(false);
        this.analytics = FirebaseAnalytics.getInstance(requireContext());
        this.eventBundle = new Bundle();
        this.items = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.tool_titles);
        TypedArray icons = getResources().obtainTypedArray(R.array.tool_icons);
        // The type is the array index and the icon is read at that same index, so tool_titles and
        // tool_icons must line up entry for entry.
        for (int type = 0; type < titles.length; type++) {
            this.items.add(new HomeData(type, titles[type], icons.getDrawable(type)));
        }
        // TypedArray is a pooled object; it is returned here once every icon has been read, and
        // icons is not touched afterwards.
        icons.recycle();
        this.recyclerView = view.findViewById(R.id.toolList);
        // Grid is the default when the preference has never been written.
        setLayout(PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("GridLayout", true));
        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and the listener is removed when it is destroyed.
        getParentFragmentManager().setFragmentResultListener("ChangeLayout", this, this);
        return view;
    }

    public final void setLayout(boolean gridLayout) {
        if (gridLayout) {
            // Two columns per row in grid mode.
            this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        // A fresh adapter is built on every call, and gridLayout is passed so its item views match
        // the manager chosen above.
        this.recyclerView.setAdapter(new ItemAdapter(this.items, gridLayout, new ItemClickAction(this)));
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A result without the GridLayout key reads as false, which gives the list layout.
        setLayout(result.getBoolean("GridLayout"));
    }

    /**
     * Shows a loaded interstitial before the chosen tool (AdNavigator.clickType); otherwise loads
     * one behind the loading dialog and lets DelayedTask kind 2 show it or open the tool.
     */
    public final void showAd() {
        // openInterstitialAd is static, so an ad loaded earlier through any AdNavigator is reused
        // here.
        if (AdNavigator.openInterstitialAd != null) {
            AdNavigator.openInterstitialAd.show(requireActivity());
            // AdCallback kind 4 receives the full-screen events of the ad just shown, on behalf of
            // this fragment.
            AdNavigator.openInterstitialAd.setFullScreenContentCallback(new AdCallback(4, this));
        } else {
            // InterstitialLoadCallback kind 0 receives the load result through this fragment's
            // adNavigator.
            InterstitialAd.load(this.adNavigator.context, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(0, this.adNavigator));
            // The dialog was made non-cancelable in onCreateView, so it blocks input while the ad
            // loads.
            this.loadingDialog.show();
            // The 5800 ms delay starts regardless of when the load callback fires; DelayedTask
            // kind 2 runs once it ends, on the looper of the thread that called showAd.
            new Handler().postDelayed(new DelayedTask(2, this), 5800);
        }
    }
}
