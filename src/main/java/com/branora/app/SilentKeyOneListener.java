package com.branora.app;

import android.view.View;

final class SilentKeyOneListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentKeyOneListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects mode "1"; setMode takes the mode as a string.
		activity.setMode("1");
	}
}
