package com.branora.app;

import com.branora.app.tools.ResultCallback;

final class TimingTextCallback implements ResultCallback {

	final TimingActivity activity;

	int index;
	public TimingTextCallback(TimingActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onResult(boolean result) {
		// A false result resets slot index to defaultTime in both store and label, unless
		// timerStore is null.
		if (activity.timerStore != null && !result) {
			activity.timerStore.setTime(index, activity.defaultTime);
			activity.timerTexts[index].setText(activity.defaultTime);
		}
	}
}
