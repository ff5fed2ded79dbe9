package com.branora.app;

import com.branora.qgjzqqt.model.SilentScheduleManager;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * Uploads periodData on a background thread and posts the returned code as msg.what to
 * activity.uiHandler.
 */
final class SilentSaveThread extends Thread {

	final SilentSaveClickListener owner;
	SilentSaveThread(SilentSaveClickListener owner) {
		this.owner = owner;
	}


	@Override
	public void run() {
		PreferenceStore store = new PreferenceStore(owner.activity.getApplicationContext());
		SilentScheduleManager schedule = owner.activity.periodStore;
		int code = schedule.uploadSchedule(owner.activity.periodData, store);
		owner.activity.uiHandler.sendEmptyMessage(code);
	}
}
