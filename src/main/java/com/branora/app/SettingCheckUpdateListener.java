package com.branora.app;

import android.view.View;

final class SettingRefreshListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingRefreshListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
    	// The refresh button only calls checkUpdate on the settings activity.
    	activity.checkUpdate();
	}
}
