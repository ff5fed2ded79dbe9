/*
 * Opens AreaSetActivity for the selected area type. It passes the area index, the address text on
 * screen, the stored lat and lon values and the radius, and the result returns to
 * AreaWarmingActivity under request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 区域预警设置区域的事件监听器：打开区域设置界面。
 */
final class AreaSetClickListener implements View.OnClickListener {
	final AreaWarmingActivity activity;
	private final Intent intent;

	AreaSetClickListener(AreaWarmingActivity areaWarmingActivity, Intent intent) {
		this.activity = areaWarmingActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// The Intent given at construction is reused on every click, so extras from an earlier
		// click stay on it unless they are overwritten here.
		intent.setClass(this.activity.getApplicationContext(), AreaSetActivity.class);
		intent.putExtra("areaType", this.activity.selectedIndex);
		intent.putExtra("address", this.activity.areaContext.getText().toString());
		intent.putExtra("lat", this.activity.latitudeE6);
		intent.putExtra("lon", this.activity.longitudeE6);
		intent.putExtra("radius", this.activity.radius);
		this.activity.startActivityForResult(intent, 1);
	}
}
