package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens QuestionActivity from the settings screen with an intent that carries no extras.
 */
final class SettingToQuestionListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingToQuestionListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), QuestionActivity.class);
		activity.startActivity(intent);
	}
}
