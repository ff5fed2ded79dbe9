/*
 * Fetches warning data of type 5 off the UI thread, stores the status code in activity.state and
 * passes it to the handler as msg.what.
 */
package com.branora.app;

import android.os.Handler;

import com.branora.qgjzqqt.model.Commands;

/**
 * 加载/刷新预警数据的线程
 * 
 * 
 */
final class WarmingLoadThread extends Thread {
	 final AreaWarmingActivity activity;
	private final Handler handler;

	WarmingLoadThread(AreaWarmingActivity activity, Handler mHandler) {
		this.activity = activity;
		this.handler = mHandler;
	}

	@Override
	public void run() {
		activity.state = Commands.fetchByType(5, activity);
		handler.sendEmptyMessage(activity.state);
	}
}
