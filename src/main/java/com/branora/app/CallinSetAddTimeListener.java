/*
 * Opens AddTimeActivity for a result from the call-in settings screen, but only while the timer
 * has fewer than five segments. At five or more it shows a toast instead, and it passes no index
 * extra.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class CallinSetAddTimeListener implements View.OnClickListener {
	final CallinSetActivity activity;

	CallinSetAddTimeListener(CallinSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.timer.getSegmentCount() >= 5) {
			Toast.makeText(this.activity.getApplicationContext(), "最多只能设置五个时间段！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent();
			intent.setClass(this.activity.getApplicationContext(), AddTimeActivity.class);
			intent.putExtra("flag", "callin");
			this.activity.startActivityForResult(intent, 1);
		}
	}
}
