/*
 * Applies the outcome of an on/off request to the selected warning plan: true calls
 * enableSwitch(1) and false calls disableSwitch(1). Nothing happens when no plan is loaded at
 * selectedIndex.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**
 * 请求开启/关闭预警提醒后，根据请求结果更新预警提醒开关的布尔值
 * 
 * 
 */
final class ToggleCallback implements ResultCallback {

	final AreaWarmingActivity activity;
	
	
	ToggleCallback(AreaWarmingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		if (activity.areaWarnings[activity.selectedIndex] != null) {
			if (result) {
				activity.areaWarnings[activity.selectedIndex].enableSwitch(1);
			} else {
				activity.areaWarnings[activity.selectedIndex].disableSwitch(1);
			}
		}
	}

}
