/*
 * Back area click on VnetHomeActivity, handled the same way as the system back key.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

final class HomeBackClickListener implements View.OnClickListener {
	
	final VnetHomeActivity activity;
	
	HomeBackClickListener(VnetHomeActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
	
}
