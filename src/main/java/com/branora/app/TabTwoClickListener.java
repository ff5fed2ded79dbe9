/*
 * Selects period type 2 on the network page when its tab is clicked.
 */
package com.branora.app;

import android.view.View;

final class TabTwoClickListener implements View.OnClickListener {

	final NetworkActivity activity;

	TabTwoClickListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPeriodType("2");
	}
}
