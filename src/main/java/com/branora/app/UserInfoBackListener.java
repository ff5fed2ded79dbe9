package com.branora.app;

import android.view.View;

/**
 * Closes the user info screen; this listener sets no result.
 */
final class UserInfoBackListener implements View.OnClickListener {
	UserInfoBackListener(final UserInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.finish();
	}

	final UserInfoActivity activity;
}
