/*
 * Saves the selected warning plan off the UI thread and posts the integer outcome to the handler
 * as msg.what.
 */
package com.branora.app;

import android.os.Handler;

/**
 * 提交(确定)按钮的工作线程，保存当前选中的布防策略
 * 
 * 
 */
final class SubmitThread extends Thread {
	private final Handler handler;
	final SubmitClickListener listener;

	SubmitThread(SubmitClickListener listener, Handler handler) {
		super();
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		// -690 is sent when areaWarnings has no plan at selectedIndex; otherwise the return value
		// of savePlan is sent.
		int result = -690;
		if (listener.activity.areaWarnings[listener.activity.selectedIndex] != null) {
			result = listener.activity.areaStore.savePlan(
					listener.activity.areaWarnings[listener.activity.selectedIndex],
					listener.activity.selectedIndex, listener.activity);
		}
		handler.sendEmptyMessage(result);
	}
}
