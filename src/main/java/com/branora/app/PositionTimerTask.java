/*
 * On each run the timer task posts an empty Message to the activity's timerHandler, which moves
 * each tick from the timer thread onto the handler's thread.
 */
package com.branora.app;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定位定时器任务
 */
final class PositionTimerTask extends TimerTask {
	final QuickPositioningActivity activity;

	/**
	 * PositionTimerTask Class Constructor
	 * @param activity 所属界面
	 */
	PositionTimerTask(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 定时向界面发送消息
	 */
	@Override
	public final void run() {
		Message message = new Message();
		activity.timerHandler.sendMessage(message);
	}
}
