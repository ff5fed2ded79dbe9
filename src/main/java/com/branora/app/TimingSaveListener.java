package com.branora.app;

import android.view.View;

final class TimingSaveListener implements View.OnClickListener {

	final TimingActivity activity;
	TimingSaveListener(TimingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.helper.show(activity, R.id.main);
		// Saving runs off the UI thread; the result arrives through activity.handler.
		Thread saveThread = new TimingSaveThread(this);
		saveThread.start();
	}
}
