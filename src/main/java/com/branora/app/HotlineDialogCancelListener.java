package com.branora.app;

import android.view.View;

/**
 * Cancels whatever dialog activity.helper holds at click time, not a captured one.
 */
final class HotlineDialogCancelListener implements View.OnClickListener {

	final SettingHotlineListener owner;

	HotlineDialogCancelListener(SettingHotlineListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.helper.cancel();
	}
}
