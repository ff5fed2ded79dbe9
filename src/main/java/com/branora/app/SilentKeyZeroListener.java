package com.branora.app;

import android.view.View;

final class SilentKeyZeroListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentKeyZeroListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selects mode "0"; setMode takes the mode as a string.
		activity.setMode("0");						
	}	
}
