/*
 * Stores the pop-up notice switch state under the tipToNotice flag in the activity's prefs each
 * time the switch changes.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**	弹出通知开关的监听器.
 * */
final class TipToNoticeListener implements ResultCallback {
	final MessageActivity activity;

	TipToNoticeListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		activity.prefs.putFlag("tipToNotice", result);
	}
}
