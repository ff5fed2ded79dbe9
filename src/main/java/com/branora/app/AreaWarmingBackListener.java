/*
 * Sends clicks on the back button to the owning AreaWarmingActivity's onBackPressed, so the button
 * acts like the system back key.
 */
package com.branora.app;

import android.view.View;

/**
 * “返回”按钮的单击事件监听器
 * 
 * 
 */
final class AreaWarmingBackListener implements View.OnClickListener {
	
  final AreaWarmingActivity activity;
  
  
	AreaWarmingBackListener(AreaWarmingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		activity.onBackPressed();
	}
}
