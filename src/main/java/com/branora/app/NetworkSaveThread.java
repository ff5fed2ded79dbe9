/*
 * Saves the activity's time table through the model with a new PreferenceStore, off the UI thread,
 * then posts the result code to the activity's handler.
 */
package com.branora.app;

import com.branora.qgjzqqt.net.PreferenceStore;

/**	提交免打扰时间段的线程.
 * */
final class NetworkSaveThread extends Thread {

	/**	监听器.
	 * */
	final SaveTimesClickListener listener;

	NetworkSaveThread(SaveTimesClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PreferenceStore prefs = new PreferenceStore(this.listener.activity.getApplicationContext());
		int result = listener.activity.model.saveSchedule(listener.activity.timeTable, prefs);
		listener.activity.handler.sendEmptyMessage(result);
	}
}
