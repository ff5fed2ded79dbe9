/*
 * Positive-button listener for the reminder InfoDialog that FamilyLoveItemClickListener builds. A
 * click cancels that dialog and nothing else.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.branora.app.tools.InfoDialog;

final class FamilyLoveDialogCancelListener implements OnClickListener {
	final FamilyLoveItemClickListener listener;

	private final InfoDialog dialog;

	FamilyLoveDialogCancelListener(
			final FamilyLoveItemClickListener listener, final InfoDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.cancel();
	}
}
