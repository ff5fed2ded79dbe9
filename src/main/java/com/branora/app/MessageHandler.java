/*
 * Closes the progress dialog when a query result arrives. For a negative code it shows that code's
 * error text; otherwise it refreshes the activity's switches.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**	短信的消息处理器.
 * */
final class MessageHandler extends Handler {

	final MessageActivity activity;

	MessageHandler(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what < 0) {
			String text = ErrorMessages.getErrorMessage(msg.what);
			Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			// Code -690 also closes the page after the toast is shown.
			if (msg.what == -690) {
				activity.finish();
			}
		} else {
			MessageActivity.refreshSwitches(activity);
		}
		super.handleMessage(msg);
	}
	
}
