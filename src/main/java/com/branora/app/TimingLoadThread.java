package com.branora.app;

import android.os.Handler;

import com.branora.qgjzqqt.model.Commands;

final class TimingLoadThread extends Thread {

	final TimingActivity activity;
	private final Handler handler;

	TimingLoadThread(TimingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {	
		int code = Commands.fetchByType(3, activity);
		// The plan is read after the fetch returns, whatever code it gave, and then that code is
		// reported.
		activity.timerStore = activity.timerSettings.snapshot();
		handler.sendEmptyMessage(code);
	}
}
