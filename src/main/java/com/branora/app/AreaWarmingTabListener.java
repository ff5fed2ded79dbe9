/*
 * Click listener bound to one tab index; a click asks AreaWarmingActivity to select that tab.
 */
package com.branora.app;

import android.view.View;

final class AreaWarmingTabListener implements View.OnClickListener {
	final AreaWarmingActivity activity;
	int tabIndex = 0;

	public AreaWarmingTabListener(AreaWarmingActivity areaWarmingActivity,
			int index) {
		this.activity = areaWarmingActivity;
		this.tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		this.activity.selectTab(this.tabIndex);
	}

}
