/*
 * Sends a back button click on the settings screen to onBackPressed, as the system back key would.
 */
package com.branora.app;

import android.view.View;

final class CallinSetBackListener implements View.OnClickListener {
	final CallinSetActivity activity;

	CallinSetBackListener(CallinSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
