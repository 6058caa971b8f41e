/*
 * One click-listener class serves several screens: kind picks the behaviour, and owner and data
 * are cast to the types that behaviour expects. Kind 0 handles a tapped home item. It looks up the
 * item's HomeData, logs an analytics event named after the item's type, and then either starts a
 * tool activity directly or goes through AdNavigator, which shows an ad first when a remote-config
 * flag reads yes. Kind 1 shows a short Snackbar warning, kind 2 toggles random number generation,
 * and any other kind opens a date picker dialog.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.action.ItemClickAction;
import app.ads.AdNavigator;
import app.date.DateRangeFragment;
import app.loan.InvestmentReturnFragment;
import app.random.RandomNumberScreen;
import app.util.ActivityHelper;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.quick.simple.calculator.R;
import com.quick.simple.calculator.SpalshCode;
import com.quick.simple.calculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.quick.simple.calculator.main.toolbox.functions.bmi.BMIActivity;
import com.quick.simple.calculator.main.toolbox.functions.compass.Compass;
import com.quick.simple.calculator.main.toolbox.functions.currency.CurrencyActivity;
import com.quick.simple.calculator.main.toolbox.functions.equation.EquationActivity;
import com.quick.simple.calculator.main.toolbox.functions.fraction.FractionActivity;
import com.quick.simple.calculator.main.toolbox.functions.programmer.ProgrammerActivity;
import com.quick.simple.calculator.main.toolbox.functions.time.DateRangeActivity;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick and is fixed at construction.
	 */
	public final int kind;
	/**
	 * Like data, this is cast at click time to the type its kind expects.
	 */
	public final Object owner;
	public final Object data;

	/**
	 * The caller must pass the owner and data pair that matches kind, such as an ItemAdapter and
	 * its ItemViewHolder for kind 0; otherwise onClick fails with ClassCastException.
	 */
	public ClickHandler(Object owner, int kind, Object data) {
		this.kind = kind;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		switch (this.kind) {
			case 0: {
				ItemAdapter adapter = (ItemAdapter) owner;
				ItemViewHolder holder = (ItemViewHolder) data;
				// The position is read when the click happens rather than captured at bind time,
				// so it follows later moves in the adapter.
				int pos = holder.getBindingAdapterPosition();
				HomeData item = (HomeData) adapter.items.get(pos);
				ItemClickAction action = adapter.host;

				// type is the code stored in HomeData, not the list position. Each value from 0 to
				// 11 maps to one tool, and a value with no branch does nothing.
				int type = item.type;
				if (type == 0) {
					((HomeFragment) action.host).eventBundle.putString("unit_click", "unit_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "unit_click");
					AdNavigator adManager = ((HomeFragment) action.host).adNavigator;
					// clickType is a static field, set before the ad decision; it is also set when
					// showAd runs instead, so anything that reads AdNavigator.clickType later sees
					// this tool's number. Types 0, 2, 5 and 7 set it to 0, 1, 2 and 3.
					AdNavigator.clickType = 0;
					// When no remote config is loaded, the tool opens without an ad. When config
					// is present, only the value yes, compared ignoring case, shows an ad; any
					// other value opens the tool directly.
					if (SpalshCode.remoteConfig != null) {
						if (SpalshCode.remoteConfig.getString("unit_ad").equalsIgnoreCase("yes")) {
							((HomeFragment) action.host).showAd();

						} else {
							((HomeFragment) action.host).adNavigator.openActivity(adManager.clickType);

						}
					} else {
						// adManager.clickType reads the static field just set, so this is the same
						// value as AdNavigator.clickType.
						adManager.openActivity(adManager.clickType);

					}
				} else if (type == 1) {
					((HomeFragment) action.host).eventBundle.putString("date_click", "date_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "date_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), DateRangeActivity.class));

				} else if (type == 2) {
					((HomeFragment) action.host).eventBundle.putString("finance_click", "finance_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "finance_click");
					AdNavigator adManager = ((HomeFragment) action.host).adNavigator;
					// Finance follows the same ad-gated pattern, with finance_ad as its config key
					// and 1 as its tool number.
					AdNavigator.clickType = 1;
					if (SpalshCode.remoteConfig != null) {
						if (SpalshCode.remoteConfig.getString("finance_ad").equalsIgnoreCase("yes")) {
							((HomeFragment) action.host).showAd();

						} else {
							((HomeFragment) action.host).adNavigator.openActivity(adManager.clickType);

						}
					} else {
						adManager.openActivity(adManager.clickType);
					}
				} else if (type == 3) {
					((HomeFragment) action.host).eventBundle.putString("compass_click", "compass_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "compass_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), Compass.class));
				} else if (type == 4) {
					((HomeFragment) action.host).eventBundle.putString("bmi_click", "bmi_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "bmi_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), BMIActivity.class));
				} else if (type == 5) {
					((HomeFragment) action.host).eventBundle.putString("shopping_click", "shopping_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "shopping_click");
					AdNavigator adManager = ((HomeFragment) action.host).adNavigator;
					// Shopping is gated by shopping_ad and identified by tool number 2.
					AdNavigator.clickType = 2;
					if (SpalshCode.remoteConfig != null) {
						if (SpalshCode.remoteConfig.getString("shopping_ad").equalsIgnoreCase("yes")) {
							((HomeFragment) action.host).showAd();
						} else {
							((HomeFragment) action.host).adNavigator.openActivity(adManager.clickType);

						}
					} else {
						adManager.openActivity(adManager.clickType);
					}
				} else if (type == 6) {
					((HomeFragment) action.host).eventBundle.putString("currency_click", "currency_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "currency_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), CurrencyActivity.class));
				} else if (type == 7) {
					((HomeFragment) action.host).eventBundle.putString("random_click", "random_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "random_click");
					AdNavigator adManager = ((HomeFragment) action.host).adNavigator;
					// Random is gated by random_ad and identified by tool number 3.
					AdNavigator.clickType = 3;
					if (SpalshCode.remoteConfig != null) {
						if (SpalshCode.remoteConfig.getString("random_ad").equalsIgnoreCase("yes")) {
							((HomeFragment) action.host).showAd();
						} else {
							((HomeFragment) action.host).adNavigator.openActivity(adManager.clickType);
						}
					} else {
						adManager.openActivity(adManager.clickType);
					}
				} else if (type == 8) {
					((HomeFragment) action.host).eventBundle.putString("equation_click", "equation_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "equation_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), EquationActivity.class));
				} else if (type == 9) {
					((HomeFragment) action.host).eventBundle.putString("stats_click", "stats_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "stats_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), StatisticsActivity.class));
				} else if (type == 10) {
					((HomeFragment) action.host).eventBundle.putString("fraction_click", "fraction_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "fraction_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), FractionActivity.class));
				} else if (type == 11) {
					((HomeFragment) action.host).eventBundle.putString("programer_click", "programer_click");
					((HomeFragment) action.host).analytics.logEvent(((HomeFragment) action.host).eventBundle, "programer_click");
					((HomeFragment) action.host).startActivity(new Intent(((HomeFragment) action.host).getContext(), ProgrammerActivity.class));
				}
			}
			// Keeps the item handling from falling through into the Snackbar case.
			break;

			case 1: {
				InvestmentReturnFragment fragment = (InvestmentReturnFragment) owner;
				View rootView = (View) data;
				// Snackbar.make walks up from rootView to find a parent it can attach to, so data
				// may be any view inside the fragment's layout; the text is a string resource
				// looked up through the fragment.
				Snackbar messageBar = Snackbar.make(rootView, fragment.getString(R.string.empty_warning_message), Snackbar.LENGTH_SHORT);
				messageBar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
				messageBar.show();
			}
			break;

			case 2: {
				RandomNumberScreen activity = (RandomNumberScreen) owner;
				// data holds both button labels separated by a slash: the part before it is shown
				// after stopping, and the part after it while generating. With "Start / Stop",
				// starting shows Stop and stopping shows Start. Without a slash, the start path
				// throws ArrayIndexOutOfBoundsException.
				String title = (String) data;
				ActivityHelper.prepare(activity.requireActivity());
				// The button toggles on the generating flag: a running generator is stopped;
				// otherwise canStart decides between starting and showing a toast.
				if (activity.generating) {
					activity.stopGenerating();
					activity.toggleButton.setText(title.split("/")[0].trim());
				} else if (activity.canStart()) {
					// Sets the flag and posts the first tick, 80 ms ahead, inside one block locked
					// on the activity, so code that synchronizes on the same activity never sees
					// the flag without the pending tick.
					synchronized (activity) {
						activity.generating = true;
						activity.handler.postDelayed(activity.ticker, 80L);
					}
					activity.toggleButton.setText(title.split("/")[1].trim());
				} else {
					// Reached only when canStart returns false; the message text is resolved
					// through the activity's resolveString.
					Toast.makeText(activity.getHostContext(), activity.resolveString(R.string.timer_zero_message), Toast.LENGTH_SHORT).show();
				}
			}
			break;

			// Every kind other than 0, 1 and 2 lands here, so owner must be a DateRangeFragment
			// and data a MaterialDatePicker; the dialog is shown on the parent fragment manager
			// under a fixed tag.
			default: {
				DateRangeFragment fragment = (DateRangeFragment) owner;
				DialogFragment picker = (MaterialDatePicker) data;
				picker.show(fragment.getParentFragmentManager(), "DATE_PICKER_START");
			}
		}
	}
}
