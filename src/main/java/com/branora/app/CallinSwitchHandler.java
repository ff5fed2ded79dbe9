/*
 * Handles the result of a call-in switch change. It always dismisses the loading dialog, and a
 * negative code shows its error text. Only on success does it store switchState under
 * callin_switch, the value LoadCallinTask reads to set the switch.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class CallinSwitchHandler extends Handler {
	final CallinSwitchListener owner;

	CallinSwitchHandler(CallinSwitchListener owner) {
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
			this.owner.activity.callinStore.putPreference("callin_switch",
					this.owner.activity.switchState);
			Toast.makeText(this.owner.activity, R.string.success,
					Toast.LENGTH_SHORT).show();
		}
	}
}
