/*
 * Copies the slide switch state into the time table's enabled flag; only the in-memory table
 * changes here.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

final class NetworkSwitchListener implements ResultCallback {
	final NetworkActivity activity;

	NetworkSwitchListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		activity.timeTable.setEnabled(result);
	}
}
