package com.branora.app;

import android.content.Intent;
import android.view.View;

final class SilentPeriodListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentPeriodListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Hands the current selectedDays to SetPeriodActivity. Request code 2 tells this result
		// apart from adding a time, which uses 1.
		intent.putExtra("periodArray", activity.selectedDays);
		intent.putExtra("flag", "silent");
		intent.setClass(activity.getApplicationContext(), SetPeriodActivity.class);
		activity.startActivityForResult(intent, 2);	
	}

}
