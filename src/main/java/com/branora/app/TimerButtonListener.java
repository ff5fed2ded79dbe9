/*
 * Opens TimingSettingActivity for one of five timer buttons, passing that timer's stored hour and
 * minute as extras. It also records which timer was chosen in the activity's selectedIndex, then
 * launches for request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class TimerButtonListener implements View.OnClickListener {
	TimerButtonListener(final TimingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		int hour = 0;
		int minute = 0;
		Intent intent = new Intent();
		intent.setClass(this.activity.getApplicationContext(),
				TimingSettingActivity.class);
		// Button ids timer1 to timer5 map to indices 0 to 4 of timeOfDays, so timeOfDays needs at
		// least five non-null entries. An unrecognised id sends hour 0 and minute 0 and leaves
		// selectedIndex as it was.
		switch (v.getId()) {
		case R.id.timer1:
			this.activity.selectedIndex = 0;
			hour = this.activity.timeOfDays[0].getHour();
			minute = this.activity.timeOfDays[0].getMinute();
			break;
		case R.id.timer2:
			this.activity.selectedIndex = 1;
			hour = this.activity.timeOfDays[1].getHour();
			minute = this.activity.timeOfDays[1].getMinute();
			break;
		case R.id.timer3:
			this.activity.selectedIndex = 2;
			hour = this.activity.timeOfDays[2].getHour();
			minute = this.activity.timeOfDays[2].getMinute();
			break;
		case R.id.timer4:
			this.activity.selectedIndex = 3;
			hour = this.activity.timeOfDays[3].getHour();
			minute = this.activity.timeOfDays[3].getMinute();
			break;
		case R.id.timer5:
			this.activity.selectedIndex = 4;
			hour = this.activity.timeOfDays[4].getHour();
			minute = this.activity.timeOfDays[4].getMinute();
			break;
		}
		intent.putExtra("hour", hour);
		intent.putExtra("minute", minute);
		this.activity.startActivityForResult(intent, 1);
	}

	final TimingActivity activity;
}
