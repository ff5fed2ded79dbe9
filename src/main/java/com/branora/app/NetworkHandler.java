/*
 * Handles a save result: it dismisses the loading dialog, then toasts the error text for a
 * negative code or a data-updated notice otherwise.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class NetworkHandler extends Handler {

	final NetworkActivity activity;

	NetworkHandler(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if (msg.what < 0) {
			Toast.makeText(activity, ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "数据已更新", Toast.LENGTH_SHORT).show();
		}
	}
}
