package com.branora.app;

import android.view.View;

final class SilentTimeDeleteCancelListener implements View.OnClickListener {
	
	final SilentTimeDeleteListener owner;

	SilentTimeDeleteCancelListener(SilentTimeDeleteListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Only closes the dialog; the time range at that position remains.
		owner.owner.activity.periodHelper.dismiss();
	}
}
