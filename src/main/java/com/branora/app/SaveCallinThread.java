package com.branora.app;

import com.branora.qgjzqqt.model.TimerList;

/**
 * 保存修改的闹钟的线程。
 *
 */
final class SaveCallinThread extends Thread {

	/** 创建该线程的对象 */
	final SaveCallinClickListener owner;
	
	/** 到点闹钟 */
	private final TimerList callin;

	/**
	 * 构造函数。
	 * 
	 * @param owner - 创建该线程的对象
	 * @param timerList - 到点闹钟
	 */
	SaveCallinThread(SaveCallinClickListener owner, TimerList timerList) {
		super();
		this.owner = owner;
		this.callin = timerList;
	}

	/**
	 * The key must be set before saveTimer because the same timer object is saved. The result code
	 * is passed unchanged as msg.what.
	 */
	@Override
	public final void run() {
		// 先将输入框中的内容设为 timer 的 key
		owner.activity.timer.setKey(owner.activity.nameEdit.getText().toString());

		// 保存好整个到点闹钟数据后，获取保存结果值
		int result = callin.saveTimer(owner.activity.timer, owner.activity, owner.activity.position);

		// 向 saveHandler 发送保存结果消息
		owner.saveHandler.sendEmptyMessage(result);
	}

}
