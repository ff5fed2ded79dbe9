package com.branora.app;

import android.view.View;

final class TimingBackListener implements View.OnClickListener {

	final TimingActivity activity;
	TimingBackListener(TimingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Closes the timing screen; this listener saves nothing.
		activity.finish();
	}

}
