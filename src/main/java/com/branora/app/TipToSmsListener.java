/*
 * Stores the SMS prompt switch state under the tipToSMS flag in the activity's prefs each time the
 * switch changes.
 */
package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**	是否弹出Sms提示框开关的监听器.
 * */
final class TipToSmsListener implements ResultCallback {

	final MessageActivity activity;
	
	TipToSmsListener(MessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(boolean result) {
		activity.prefs.putFlag("tipToSMS", result);
	}
}
