package com.branora.app;

import com.branora.app.tools.ResultCallback;

final class SilentEnabledListener implements ResultCallback {

	final SilentActivity activity;
	SilentEnabledListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		// Only records the switch state; it reaches periodData when saving.
		activity.slipOn = result;
	}

}
