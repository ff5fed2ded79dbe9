/*
 * Closes the network page on click, without going through back-press handling.
 */
package com.branora.app;

import android.view.View;

final class NetworkCloseListener implements View.OnClickListener {

	final NetworkActivity activity;
	
	NetworkCloseListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
