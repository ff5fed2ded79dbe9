/*
 * Runs on the thread that created it after SubmitThread finishes: it dismisses the loading dialog
 * and shows a toast chosen by msg.what.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 提交(确定)按钮的线程结束后触发的Handler<br>
 * 
 * 
 */
final class SubmitHandler extends Handler {
  
	final SubmitClickListener listener;
	
	SubmitHandler(SubmitClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		listener.activity.loadingDialog.dismiss();
		// Negative values are error codes looked up in ErrorMessages, e.g. -690 when no plan is
		// selected; zero or a positive value shows the success string.
		if (msg.what < 0) {
			Toast.makeText(listener.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(msg.what),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listener.activity.getApplicationContext(),
					R.string.success, Toast.LENGTH_SHORT).show();

		}
	}
}
