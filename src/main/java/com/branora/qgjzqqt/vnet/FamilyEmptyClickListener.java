/*
 * Click listener for a VnetFamilyActivity view whose onClick has an empty body.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

final class FamilyEmptyClickListener implements View.OnClickListener {
	
	final VnetFamilyActivity activity;
	
	FamilyEmptyClickListener(VnetFamilyActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
	}
	
}
