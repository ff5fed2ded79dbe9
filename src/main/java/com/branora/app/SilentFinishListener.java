package com.branora.app;

import android.view.View;

final class SilentFinishListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentFinishListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the silent screen; this listener saves nothing.
		activity.finish();
	}
}
