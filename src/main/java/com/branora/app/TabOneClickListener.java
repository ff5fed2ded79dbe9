/*
 * Selects period type 1 on the network page when its tab is clicked.
 */
package com.branora.app;

import android.view.View;

final class TabOneClickListener implements View.OnClickListener {

	final NetworkActivity activity;

	TabOneClickListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPeriodType("1");
	}
}
