/*
 * Logs out. It sets hasAutoLogin to true and isexperience to false, resets the Commands flags and
 * AppState, then opens LoginActivity with the extra from=familyLove. FamilyLoveActivity is not
 * finished here.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;

final class FamilyLoveLogoutListener implements OnClickListener {
	final FamilyLoveActivity activity;

	FamilyLoveLogoutListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.preferences.putFlag("hasAutoLogin", true);
		activity.preferences.putFlag("isexperience", false);
		Commands.resetFlags();
		// AppState is cleared before LoginActivity starts, so it starts from a reset state.
		AppState.reset();
		final Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		intent.putExtra("from", "familyLove");
		activity.startActivity(intent);
	}

}
