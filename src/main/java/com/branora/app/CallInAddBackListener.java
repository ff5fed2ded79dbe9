/*
 * Sends a back button click to the activity's onBackPressed, so it behaves like the system back
 * key.
 */
package com.branora.app;

import android.view.View;

final class CallInAddBackListener implements View.OnClickListener {
	final CallInAddActivity activity;

	CallInAddBackListener(CallInAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.onBackPressed();
	}
}
