/*
 * Closes the one InfoDialog it was built with, not the one in the static current field.
 */
package com.branora.app.tools;

import android.view.View;

final class DismissOnClickListener implements android.view.View.OnClickListener {

	final InfoDialog dialog;

	DismissOnClickListener(InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
