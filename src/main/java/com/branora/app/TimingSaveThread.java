package com.branora.app;

import com.branora.qgjzqqt.model.TimingPlanner;

final class TimingSaveThread extends Thread {

	final TimingSaveListener owner;
	TimingSaveThread(TimingSaveListener owner) {
		this.owner = owner;
	}

	public void run() {	
		TimingPlanner settings = owner.activity.timerSettings;
		// Saves timerStore through timerSettings, and savePlan's code is sent unchanged as
		// msg.what.
		int code = settings.savePlan(owner.activity.timerStore, owner.activity);
		owner.activity.handler.sendEmptyMessage(code);
	}
}
