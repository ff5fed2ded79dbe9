/*
 * Back button of BusinessProcessingActivity; it finishes the activity directly rather than calling
 * onBackPressed.
 */
package com.branora.app;

import android.view.View;

final class BusinessBackListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	BusinessBackListener(
			BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
