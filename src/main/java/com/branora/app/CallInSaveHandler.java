/*
 * Gets the save result on the handler's looper thread and always dismisses the loading dialog
 * first. A negative code shows the mapped error text. Any other code shows success, opens
 * CallinActivity, and finishes the add screen so it leaves the back stack.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class CallInSaveHandler extends Handler {
	final CallInSaveClickListener owner;

	CallInSaveHandler(CallInSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		Intent intent = new Intent();
		this.owner.activity.loadingDialog.dismiss();
		if (msg.what < 0) {
			Toast.makeText(this.owner.activity,
					ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this.owner.activity, R.string.success,
					Toast.LENGTH_SHORT).show();
			intent.setClass(this.owner.activity.getApplicationContext(),
					CallinActivity.class);
			this.owner.activity.startActivity(intent);
			this.owner.activity.finish();

		}
	}

}
