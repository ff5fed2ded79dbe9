/*
 * Applies the switch mode through the static TimerList.setEnabled on a worker thread and posts the
 * int result to the listener's handler as the message code.
 */
package com.branora.app;

import com.branora.qgjzqqt.model.TimerList;

final class CallinSwitchThread extends Thread {
	final CallinSwitchListener owner;
	private final TimerList manager;
	private final boolean switchMode;

	CallinSwitchThread(CallinSwitchListener owner, TimerList manager,
			boolean switchMode) {
		this.owner = owner;
		this.manager = manager;
		this.switchMode = switchMode;
	}

	@Override
	public final void run() {
		int result = TimerList.setEnabled(switchMode,
				this.owner.activity);
		this.owner.handler.sendEmptyMessage(result);
	}
}
