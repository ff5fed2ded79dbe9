/*
 * Selects period type 0 on the network page when its tab is clicked.
 */
package com.branora.app;

import android.view.View;

final class TabZeroClickListener implements View.OnClickListener {

	final NetworkActivity activity;

	TabZeroClickListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPeriodType("0");
	}
}
