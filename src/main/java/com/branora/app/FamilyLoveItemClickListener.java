/*
 * Handles taps on the menu grid, where each entry in items is a numeric code string used as an
 * index into WatchConfig.menuActivityClasses. Logged-out users (filter mode "0") and users with no
 * cards get a reminder dialog. A code with no mapped class shows a generic InfoDialog. Otherwise
 * the matching activity starts. Outside experience mode, a W86 token sends every item to
 * watchActivityClasses[0], and the code goes through the static WatchConfig.selectedIndex.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.branora.qgjzqqt.model.UserProfile;
import com.branora.app.tools.InfoDialog;
import com.branora.app.tools.WatchConfig;

import java.util.List;

final class FamilyLoveItemClickListener implements OnItemClickListener {
	final FamilyLoveActivity activity;

	private final List items;

	FamilyLoveItemClickListener(final FamilyLoveActivity activity, final List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		final String state = activity.user.getFilterMode();

		if (activity.cards == null || activity.cards.size() == 0
				|| state.equals("0")) {
			final InfoDialog alertDialog = new InfoDialog(activity);
			alertDialog.setTitle(R.string.friendlyReminder);
			// The logged-out message wins: a user in mode "0" with no cards sees unlogin_tip.
			if (state.equals("0")) {
				alertDialog.setMessage(activity.getResources().getString(
						R.string.unlogin_tip));
			} else if (activity.cards == null || activity.cards.size() == 0) {
				alertDialog.setMessage(activity.getResources().getString(
						R.string.untransact_tip));
			}
			activity.leavingApp = true;
			alertDialog.show();
			// The positive listener is attached after show(), and it only cancels this dialog.
			alertDialog
					.setPositiveListener(new FamilyLoveDialogCancelListener(
							this, alertDialog));
		} else if (WatchConfig.menuActivityClasses[Integer
				.parseInt((String) items.get(position))] == null) {
			InfoDialog.showInfoDialog(activity);
		} else {
			final Intent intent = new Intent();

			// The first branch already ensures cards are present here, so only the isexperience
			// flag decides this branch.
			if (activity.cards != null && activity.cards.size() != 0
					&& !activity.preferences.getFlag("isexperience")) {
				// W86 cards open the first watch activity for every item. selectedIndex tells it
				// which item by its code, with code 1 mapped to 999.
				if ("W86".equals(((UserProfile) activity.user.getResults()
						.get(activity.user.getSelectedIndex())).getToken())) {
					intent.setClass(activity,
							(Class<?>) WatchConfig.watchActivityClasses[0]);
					if ("1".equals(items.get(position))) {
						WatchConfig.selectedIndex = 999;
					} else {
						WatchConfig.selectedIndex = Integer.parseInt((String) items.get(position));
					}
					activity.startActivity(intent);
				} else {
					intent.setClass(
							activity,
							(Class<?>) WatchConfig.menuActivityClasses[Integer
									.parseInt((String) items.get(position))]);
					activity.startActivity(intent);
				}
			} else {
				// In experience mode even W86 cards use menuActivityClasses.
				intent.setClass(
						activity,
						(Class<?>) WatchConfig.menuActivityClasses[Integer
								.parseInt((String) items.get(position))]);
				activity.startActivity(intent);
			}
		}
	}
}
