package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**	短信周期选择页面的监听器.
 * */
final class CheckedItemListener implements ResultCallback {

	final MessageActivity activity;

	boolean[] flags;

	/**	该监听器对应的Index.
	 * */
	int index;

	public CheckedItemListener(MessageActivity messageActivity, int index, boolean[] flags) {
		this.activity = messageActivity;
		this.index = index;
		this.flags = flags;
	}

	@Override
	public void onResult(boolean result) {
		// Writes into the caller's flags array, so the change is visible there, then resubmits the
		// whole selection off the UI thread.
		flags[index] = result;
		new Thread() {
			@Override
			public void run() {
				activity.messageSettings.submitSelection(activity);
			}
		}.start();
	}

}
