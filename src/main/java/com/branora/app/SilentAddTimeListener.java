package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SilentAddTimeListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentAddTimeListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// At most six time ranges are allowed, counted on screen (activity.periodData).
		if(activity.periodData.getRanges().size() >= 6){
			Toast.makeText(activity.getApplicationContext(), R.string.oversix, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("flag", "silent");
		intent.setClass(activity.getApplicationContext(), AddTimeActivity.class);
		// Request code 1 is used here; SilentPeriodListener uses 2.
		activity.startActivityForResult(intent, 1);
	}
}
