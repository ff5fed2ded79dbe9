package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class SilentUpdateHandler extends Handler {

	final SilentActivity activity;
	SilentUpdateHandler(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.settingsHelper.dismiss();
		// The loading overlay is hidden either way. Negative codes are errors shown through
		// ErrorMessages, and zero or positive means the data was updated.
		if (msg.what < 0) {
			Toast.makeText(activity, ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();	
		} else {
			Toast.makeText(activity, "数据已更新", Toast.LENGTH_SHORT).show();
		}
	}
}
