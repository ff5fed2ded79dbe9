/*
 * Negative button of the disband confirmation dialog; it only closes the dialog, so no disband
 * request is sent.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class CancelDismissListener implements View.OnClickListener {
	
	final HomeCancelClickListener owner;
	private final ExitConfirmDialog dialog;
	
	CancelDismissListener(HomeCancelClickListener o, ExitConfirmDialog d){
		owner = o;
		dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}
