/*
 * Save action on VnetHomeActivity, wired only for the owner. Each click starts a new
 * EditVnetInfoTask with the current field texts.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

final class HomeEditClickListener implements View.OnClickListener {
	
	final VnetHomeActivity activity;
	
	HomeEditClickListener(VnetHomeActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		new EditVnetInfoTask(activity).execute(new String[0]);
	}
	
}
