/*
 * Handles the add-time button on the new call-in screen: once six or more segments exist it shows
 * a toast, otherwise it opens AddTimeActivity for a result with request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.TimerList;

final class AddTimeClickListener implements View.OnClickListener {
	final CallInAddActivity activity;

	AddTimeClickListener(CallInAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.callTimes.getSegmentCount() >= 6) {
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.oversix, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setClass(this.activity.getApplicationContext(),
					AddTimeActivity.class);
			intent.putExtra("flag", "callin");
			// The index extra is the timer count minus one, so with three stored timers it is 2,
			// and with none it is -1.
			int id = TimerList.getCount();
			intent.putExtra("index", id - 1);
			this.activity.startActivityForResult(intent, 1);
		}
	}
}
