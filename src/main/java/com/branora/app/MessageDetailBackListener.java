/*
 * Routes a click on the message-detail back button to the activity's back handling.
 */
package com.branora.app;

import android.view.View;

/**	返回按钮点击监听器.
 * */
final class MessageDetailBackListener implements View.OnClickListener {
	final MessageDetialActivity activity;

	MessageDetailBackListener(MessageDetialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
