/*
 * Handles the click on the held CallinSetActivity. The click shows the loading dialog and runs a
 * StartCallinThread, which calls deleteTimer for activity.position and posts the result to the
 * StartCallinHandler made in the constructor.
 */
package com.branora.app;

import android.os.Handler;
import android.view.View;

import com.branora.qgjzqqt.model.TimerList;

/**
 * 启动到点闹钟的监听器。
 *
 */
final class StartCallinClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final CallinSetActivity activity;

	/** 处理启动到点闹钟的状态 */
	Handler handler;
	
	/** 到点闹钟 */
	private final TimerList callin;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 * @param timerList - 到点闹钟
	 */
	StartCallinClickListener(CallinSetActivity activity, TimerList timerList) {
		this.activity = activity;
		this.callin = timerList;
		this.handler = new StartCallinHandler(this);
	}

	@Override
	public final void onClick(View view) {
		activity.loadingDialog.show(activity, R.id.main);
		new StartCallinThread(this, callin).start();
	}
}
