/*
 * Closes the delete confirmation dialog held in the activity's helper field, leaving the time slot
 * and list unchanged.
 */
package com.branora.app;

import android.view.View;

final class NetworkTimeDeleteCancelListener implements View.OnClickListener {

	final NetworkTimeDeleteListener listener;
	NetworkTimeDeleteCancelListener(NetworkTimeDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.adapter.activity.helper.dismiss();
	}
}
