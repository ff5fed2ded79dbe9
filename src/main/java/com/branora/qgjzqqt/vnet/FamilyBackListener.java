package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * Header back arrow, behaving the same as the system back key.
 */
final class FamilyBackListener implements View.OnClickListener {
	
	final VnetFamilyActivity activity;
	
	FamilyBackListener(VnetFamilyActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
