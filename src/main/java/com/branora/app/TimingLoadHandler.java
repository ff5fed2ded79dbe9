package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class TimingLoadHandler extends Handler {

	final TimingActivity activity;
	TimingLoadHandler(TimingActivity activity) {
		this.activity = activity;
	}

	@Override 
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// Negative codes are errors, and -690 also closes the screen. Other codes show the loaded
		// times.
		if (msg.what < 0) {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();
			if (msg.what == -690) {
				activity.finish();
			}
		} else {
			activity.showTimes();
		}
	}
}
