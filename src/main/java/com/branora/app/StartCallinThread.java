/*
 * Runs TimerList.deleteTimer for the activity's position on its own thread. It then hands the
 * integer result to the owner's handler as the message's what value, without touching views from
 * this thread.
 */
package com.branora.app;

import com.branora.qgjzqqt.model.TimerList;

/**
 * 启动到点闹钟线程。
 *
 */
final class StartCallinThread extends Thread {

	/** 创建该线程的对象 */
	final StartCallinClickListener owner;
	
	/** 到点闹钟 */
	private final TimerList callin;

	/**
	 * 构造函数。
	 * 
	 * @param owner - 创建该线程的对象
	 * @param timerList - 到点闹钟
	 */
	StartCallinThread(StartCallinClickListener owner, TimerList timerList) {
		super();
		this.owner = owner;
		this.callin = timerList;
	}

	@Override
	public final void run() {
		int result = callin.deleteTimer(owner.activity.position, owner.activity);
		owner.handler.sendEmptyMessage(result);
	}
}
