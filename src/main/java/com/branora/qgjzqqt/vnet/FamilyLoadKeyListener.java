/*
 * Key listener on the family loading dialog. The back key cancels the info load, sets
 * familyInfoLoaded so pending results are dropped, closes the dialog and finishes
 * VnetFamilyActivity.
 */
package com.branora.qgjzqqt.vnet;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FamilyLoadKeyListener implements DialogInterface.OnKeyListener {
	
	final FamilyInfoLoadTask task;
	
	FamilyLoadKeyListener(FamilyInfoLoadTask t){
		task = t;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode ==  KeyEvent.KEYCODE_BACK){
			task.cancel(true);
			task.activity.familyInfoLoaded = true;
			task.activity.progressDialog.dismiss();
			task.activity.finish();
		}
		return false;
	}

}
