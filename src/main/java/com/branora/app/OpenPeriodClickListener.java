/*
 * Opens SetPeriodActivity with the activity's selectedDays as periodArray and the flag network,
 * using request code 2.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class OpenPeriodClickListener implements View.OnClickListener {
	final NetworkActivity activity;

	OpenPeriodClickListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openSetTime = new Intent();
		openSetTime.putExtra("periodArray", activity.selectedDays);
		openSetTime.putExtra("flag", "network");
		openSetTime.setClass(activity.getApplicationContext(), SetPeriodActivity.class);
		activity.startActivityForResult(openSetTime, 2);
	}
}
