/*
 * Confirm button of the delete confirmation: it removes the segment at the captured position from
 * callTimes, rebuilds the list through loadAdapter, and then closes the dialog.
 */
package com.branora.app;

import android.view.View;

final class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteTimeClickListener deleteClick;
	private final int position;

	ConfirmDeleteListener(DeleteTimeClickListener deleteClick, int position) {
		this.deleteClick = deleteClick;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		this.deleteClick.adapter.activity.callTimes
				.removeSegment(this.position);
		this.deleteClick.adapter.activity.loadAdapter();
		this.deleteClick.adapter.activity.exitConfirmDialog.dismiss();
	}
}
