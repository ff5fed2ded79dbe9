/*
 * Opens LoginActivity when the user's filter mode is "0" and ChangeChirdCardActivity otherwise. It
 * then finishes FamilyLoveActivity so that screen is not left behind.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FamilyLoveChangeCardListener implements OnClickListener {

	final FamilyLoveActivity activity;

	FamilyLoveChangeCardListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent();
		// getFilterMode() must not return null, or equals throws.
		if (activity.user.getFilterMode().equals("0")) {
			intent.setClass(activity, LoginActivity.class);
		} else {
			intent.setClass(activity, ChangeChirdCardActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
