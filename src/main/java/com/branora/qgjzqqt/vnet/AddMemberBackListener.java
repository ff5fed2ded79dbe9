/*
 * Click listener for a VnetAddMemberActivity view that treats the click like a back press.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

final class AddMemberBackListener implements View.OnClickListener {
	
	final VnetAddMemberActivity activity;
	
	AddMemberBackListener(VnetAddMemberActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
