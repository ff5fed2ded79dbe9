package com.branora.app;

import android.view.View;

final class SilentKeyTwoListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentKeyTwoListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects mode "2"; setMode takes the mode as a string.
		activity.setMode("2");		
	}
}
