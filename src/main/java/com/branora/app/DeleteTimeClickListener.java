/*
 * Opens a confirmation dialog when a segment's delete area is tapped. Its confirm button is wired
 * to remove the segment at the position captured when the row was bound.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class DeleteTimeClickListener implements View.OnClickListener {
	final TimePairAdapter adapter;
	private final int position;

	DeleteTimeClickListener(TimePairAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View item) {
		// Each click puts a new dialog into activity.exitConfirmDialog. The confirm and cancel listeners
		// dismiss whatever that field holds at that moment.
		this.adapter.activity.exitConfirmDialog = new ExitConfirmDialog(
				this.adapter.activity);
		this.adapter.activity.exitConfirmDialog.setTitle(R.string.friendlyReminder);
		this.adapter.activity.exitConfirmDialog.setMessage(R.string.silenthint);
		this.adapter.activity.exitConfirmDialog.setPositiveText("确定");
		this.adapter.activity.exitConfirmDialog.setNegativeText("取消");
		// The position passes unchanged from TimePairAdapter through here to
		// ConfirmDeleteListener, so it names the row as it was when its view was built.
		this.adapter.activity.exitConfirmDialog.setPositiveListener(new ConfirmDeleteListener(this,
				this.position));
		this.adapter.activity.exitConfirmDialog.setNegativeListener(new CancelDeleteListener(this));
		this.adapter.activity.exitConfirmDialog.show();
	}
}
