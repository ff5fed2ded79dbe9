package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens DeclarationActivity from the settings screen with an intent that carries no extras.
 */
final class SettingToDeclarationListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingToDeclarationListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), DeclarationActivity.class);
		activity.startActivity(intent);
	}
}
