/*
 * Opens AddTimeActivity to edit the first time period of the area warning selected in
 * AreaWarmingActivity. The editor is prefilled with that period's start and end hour and minute.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 区域预警添加上午时间段的事件监听器。
 */
final class AreaAddTimeClickListener implements View.OnClickListener {
	final AreaWarmingActivity activity;
	private final Intent intent;

	AreaAddTimeClickListener(AreaWarmingActivity areaWarmingActivity, Intent intent) {
		this.activity = areaWarmingActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens while the selected slot of areaWarnings is null.
		if (this.activity.areaWarnings[this.activity.selectedIndex] != null) {
			intent.putExtra("timeFlag", "MORNING_FLAG");
			intent.putExtra("beginHour", this.activity.areaWarnings[this.activity.selectedIndex].getFirstStart().getHour());
			intent.putExtra("beginMinute", this.activity.areaWarnings[this.activity.selectedIndex].getFirstStart().getMinute());
			intent.putExtra("endHour", this.activity.areaWarnings[this.activity.selectedIndex].getFirstEnd().getHour());
			intent.putExtra("endMinute", this.activity.areaWarnings[this.activity.selectedIndex].getFirstEnd().getMinute());
			intent.setClass(this.activity.getApplicationContext(), AddTimeActivity.class);
			// The result comes back under request code 2, while AreaSetClickListener uses 1 for
			// the same activity. The timeFlag MORNING_FLAG extra marks the first period.
			this.activity.startActivityForResult(intent, 2);
		}
	}
}
