/*
 * Opens QqtActivity on click. The activity itself is the Intent context, so the new screen starts
 * in the current task.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class QqtOpenListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	QqtOpenListener(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, QqtActivity.class));
	}
}
