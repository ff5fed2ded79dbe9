package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;

/**
 * Loads the family again once it is set up, which opens the home screen; otherwise opens the
 * application form.
 */
final class FamilyBuildClickListener implements View.OnClickListener {
	
	final VnetFamilyActivity activity;
	private final Intent intent;
	
	FamilyBuildClickListener(VnetFamilyActivity a, Intent i){
		activity = a;
		intent = i;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.homeSet) {
			new FamilyInfoLoadTask(activity).execute(new String[] {});
		} else {
			intent.setClass(activity.getApplicationContext(), VnetBusinessActivity.class);
			activity.startActivity(intent);
		}
	}
	
}
