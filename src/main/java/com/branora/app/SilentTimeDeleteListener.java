package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class SilentTimeDeleteListener implements View.OnClickListener {
	
	final SilentTimesAdapter owner;
	private final int position;

	SilentTimeDeleteListener(SilentTimesAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {	
		// Kept in activity.periodHelper because the confirm and cancel listeners dismiss it
		// through that field, not through a reference of their own.
		owner.activity.periodHelper = new ExitConfirmDialog(owner.activity);
		owner.activity.periodHelper.setTitle(R.string.friendlyReminder);	
		owner.activity.periodHelper.setMessage(R.string.silenthint);
		owner.activity.periodHelper.setPositiveText("确定");
		owner.activity.periodHelper.setNegativeText("取消");
		owner.activity.periodHelper.setPositiveListener(new SilentTimeDeleteConfirmListener(this, position));
		owner.activity.periodHelper.setNegativeListener(new SilentTimeDeleteCancelListener(this));
		owner.activity.periodHelper.show();
	}
}
