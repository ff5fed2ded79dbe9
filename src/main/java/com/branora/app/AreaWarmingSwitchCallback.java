/*
 * Mirrors a yes/no result onto switch 0 of the area warning selected in AreaWarmingActivity. True
 * enables it, false disables it, and an empty slot is left alone.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

final class AreaWarmingSwitchCallback implements ResultCallback {
	final AreaWarmingActivity activity;

	AreaWarmingSwitchCallback(AreaWarmingActivity areaWarmingActivity) {
		this.activity = areaWarmingActivity;
	}

	@Override
	public final void onResult(boolean result) {
		if (this.activity.areaWarnings[this.activity.selectedIndex] != null) {
			if (result)
				this.activity.areaWarnings[this.activity.selectedIndex]
						.enableSwitch(0);
			else
				this.activity.areaWarnings[this.activity.selectedIndex]
						.disableSwitch(0);
		}
	}
}
