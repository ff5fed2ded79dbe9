/*
 * Positive button of the disband confirmation: starts a DisbandVnetTask on the owner's
 * VnetHomeActivity and then closes the dialog, while the task's result is handled later.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class CancelConfirmListener implements View.OnClickListener {
	
	final HomeCancelClickListener owner;
	private final ExitConfirmDialog dialog;
	
	CancelConfirmListener(HomeCancelClickListener o, ExitConfirmDialog d){
		owner = o;
		dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		new DisbandVnetTask(owner.activity).execute(new String[0]);
		dialog.dismiss();
	}
	
}
