/*
 * Sends a back button click on the call-in list to onBackPressed, like the system back key.
 */
package com.branora.app;

import android.view.View;

final class CallinBackListener implements View.OnClickListener {
	final CallinActivity activity;

	CallinBackListener(CallinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.onBackPressed();
	}
}
