/*
 * Opens ServerActivity on click. The activity itself is the Intent context, so no new-task flag is
 * needed.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class ServerOpenListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	ServerOpenListener(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, ServerActivity.class));
	}
}
