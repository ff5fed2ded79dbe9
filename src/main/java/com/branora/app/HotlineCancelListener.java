package com.branora.app;

import android.view.View;

/**
 * Cancels whatever dialog activity.helper holds when clicked.
 */
final class HotlineCancelListener implements View.OnClickListener {

	final SettingHotlineListener owner;

	HotlineCancelListener(SettingHotlineListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.helper.cancel();
	}
}
