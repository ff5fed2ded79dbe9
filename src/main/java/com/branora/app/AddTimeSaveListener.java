/*
 * Checks the begin and end times picked on four wheels of AddTimeActivity and, when the range is
 * valid, puts the hours and minutes into the shared Intent, returns it with result code 1 and
 * finishes. An empty or reversed range only shows a toast and keeps the screen open.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class AddTimeSaveListener implements OnClickListener {
	final AddTimeActivity activity;

	private final Intent intent;

	AddTimeSaveListener(final AddTimeActivity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(final View v) {
		// Each side is compared as total minutes: hour item times 60 plus minute item times
		// minuteStep. With minuteStep 5, a begin of 9/6 and an end of 9/6 both give 570, so equal
		// times are rejected.
		if (activity.beginHourWheel.getCurrentItem() * 60 + activity.beginMinuteWheel.getCurrentItem()
				* activity.minuteStep >= activity.endHourWheel.getCurrentItem() * 60
				+ activity.endMinuteWheel.getCurrentItem() * activity.minuteStep) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.notfixfomat, Toast.LENGTH_SHORT).show();
		} else {
			int beginHour;
			int endHour;
			// In afternoon mode, 12 is added to each hour item before multiplying by hourUnit.
			// With hourUnit 1, item 2 becomes 14. In other modes the raw item is used.
			if ("AFTERNOON_FLAG".equals(activity.timeFlag)) {
				beginHour = (activity.beginHourWheel.getCurrentItem() + 12)
						* activity.hourUnit;
				endHour = (activity.endHourWheel.getCurrentItem() + 12) * activity.hourUnit;
			} else {
				beginHour = activity.beginHourWheel.getCurrentItem();
				endHour = activity.endHourWheel.getCurrentItem();
			}
			final int beginMinute = activity.beginMinuteWheel.getCurrentItem()
					* activity.minuteStep;
			final int endMinute = activity.endMinuteWheel.getCurrentItem()
					* activity.minuteStep;
			// The caller reads these four extras by key, so the key names must stay in step with
			// it.
			intent.putExtra("beginHour", beginHour);
			intent.putExtra("beginMinute", beginMinute);
			intent.putExtra("endHour", endHour);
			intent.putExtra("endMinute", endMinute);
			activity.setResult(1, intent);
			activity.finish();
		}
	}
}
