package com.branora.app;

import android.view.View;

final class SilentTimeDeleteConfirmListener implements View.OnClickListener {
	
	final SilentTimeDeleteListener owner;
	private final int position;
	SilentTimeDeleteConfirmListener(SilentTimeDeleteListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The same index is removed from periodData and timeItems, so the two lists stay aligned
		// before the adapter refreshes.
		owner.owner.activity.periodData.removeRange(position); 
		owner.owner.activity.timeItems.remove(position);
		owner.owner.activity.setListHeight();
		owner.owner.activity.timeAdapter.notifyDataSetChanged();
		owner.owner.activity.periodHelper.dismiss();	
	}
}
