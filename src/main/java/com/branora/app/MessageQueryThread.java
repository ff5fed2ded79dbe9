/*
 * Runs fetch type 17 for the message activity off the UI thread and posts the resulting code to
 * the given handler as msg.what.
 */
package com.branora.app;

import android.os.Handler;

import com.branora.qgjzqqt.model.Commands;

/**	短信请求线程.
 * */
final class MessageQueryThread extends Thread {

	/**	调用该线程的Activity.
	 * */
	final MessageActivity activity;

	/**	要处理消息的Handler.
	 * */
	private final Handler handler;

	MessageQueryThread(MessageActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		int result = Commands.fetchByType(17, activity);
		handler.sendEmptyMessage(result);
	}
}
