/*
 * Hands the chosen time back to the caller. The TimeOfDay is built from the hour wheel index and
 * the minute wheel index times minuteStep. Its formatted text goes under "time", then the listener
 * sets result code 1 and closes.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.qgjzqqt.model.TimeOfDay;

final class SaveTimeClickListener implements View.OnClickListener {
	SaveTimeClickListener(final TimingSettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.putExtra(
				"time",
				new TimeOfDay(this.activity.hourWheel.getCurrentItem(),
						this.activity.minuteWheel.getCurrentItem() * this.activity.minuteStep)
						.format());
		this.activity.setResult(1, intent);
		this.activity.finish();
	}

	final TimingSettingActivity activity;
}
