package com.branora.app;

import android.view.View;

final class SilentCancelListener implements View.OnClickListener {

	final SilentDeleteListener listener;
	SilentCancelListener(SilentDeleteListener l) {
		this.listener = l;
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog and keeps the time range.
		listener.adapter.activity.helper.dismiss();
	}
}
