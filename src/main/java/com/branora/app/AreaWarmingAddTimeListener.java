/*
 * Opens AddTimeActivity to edit the second time period of the area warning selected in
 * AreaWarmingActivity. The period's current start and end go along as extras, and the result comes
 * back to the activity under request code 3.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 区域预警添加时间段的事件监听器。
 * 
 */
final class AreaWarmingAddTimeListener implements View.OnClickListener {
	final AreaWarmingActivity activity;
	private final Intent intent;

	AreaWarmingAddTimeListener(AreaWarmingActivity areaWarmingActivity,
			Intent intent) {
		this.activity = areaWarmingActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// When no warning is loaded at selectedIndex, the click does nothing.
		if (this.activity.areaWarnings[this.activity.selectedIndex] != null) {
			/* 通过Intent 跳转到设置时间段的界面 */
			intent.putExtra("timeFlag", "AFTERNOON_FLAG");
			intent.putExtra("beginHour",
					this.activity.areaWarnings[this.activity.selectedIndex].getSecondStart()
							.getHour());
			intent.putExtra("beginMinute",
					this.activity.areaWarnings[this.activity.selectedIndex].getSecondStart()
							.getMinute());
			intent.putExtra("endHour",
					this.activity.areaWarnings[this.activity.selectedIndex].getSecondEnd()
							.getHour());
			// setClass sits between the extras, but the order does not matter; all of them only
			// need to be set before startActivityForResult.
			intent.setClass(this.activity.getApplicationContext(),
					AddTimeActivity.class);
			intent.putExtra("endMinute",
					this.activity.areaWarnings[this.activity.selectedIndex].getSecondEnd()
							.getMinute());
			this.activity.startActivityForResult(intent, 3);
		}
	}
}
