package com.branora.app;

import android.view.View;

final class SettingCheckUpdateListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingCheckUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
    	// The check-update row only calls checkUpdate on the settings activity.
    	activity.checkUpdate();
	}
}
