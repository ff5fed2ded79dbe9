/*
 * Acts as the exit dialog's cancel action and closes the dialog held in ExitConfirmDialog.current.
 */
package com.branora.app.tools;

import android.view.View;

final class DismissListener implements android.view.View.OnClickListener {
	@Override
	public final void onClick(View v) {
		ExitConfirmDialog.current.dismiss();
	}
}
