package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class TimingSaveHandler extends Handler {

	final TimingActivity activity;
	TimingSaveHandler(TimingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.helper.dismiss();
		// Only zero counts as success here; any non-zero code, positive included, is shown as an
		// error.
		if (msg.what != 0) {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), R.string.success, Toast.LENGTH_SHORT).show();
		}
	}
}
