/*
 * Runs the save off the UI thread. It copies the name input into callTimes as the key and the
 * number input as the name, stores the timer through TimerList.addTimer, and posts the int result
 * as the message code.
 */
package com.branora.app;

import com.branora.qgjzqqt.model.TimerList;

final class CallInSaveThread extends Thread {
	final CallInSaveClickListener owner;

	CallInSaveThread(CallInSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		this.owner.activity.callTimes.setKey(this.owner.activity.nameInput
				.getText().toString());
		this.owner.activity.callTimes.setName(this.owner.activity.numberInput
				.getText().toString());
		int result = TimerList.addTimer(this.owner.activity.callTimes,
				this.owner.activity);
		this.owner.handler.sendEmptyMessage(result);
	}
}
