/*
 * Cancel button of the delete confirmation: it closes the dialog held in
 * activity.exitConfirmDialog and leaves the segments unchanged.
 */
package com.branora.app;

import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {
	final DeleteTimeClickListener deleteClick;

	CancelDeleteListener(DeleteTimeClickListener deleteClick) {
		this.deleteClick = deleteClick;
	}

	@Override
	public final void onClick(View v) {
		this.deleteClick.adapter.activity.exitConfirmDialog.dismiss();
	}
}
