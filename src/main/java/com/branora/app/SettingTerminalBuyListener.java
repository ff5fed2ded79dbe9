package com.branora.app;

import android.view.View;

import com.branora.app.tools.InfoDialog;

/**
 * Shows the InfoDialog over the settings activity on each click.
 */
final class SettingTerminalBuyListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingTerminalBuyListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InfoDialog.showInfoDialog(activity);
	}
}
