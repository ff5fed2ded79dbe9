/*
 * Responds to the switch callback by showing the loading dialog and recording the requested state
 * in activity.switchState, "2" for on and "1" for off. It then starts CallinSwitchThread to apply
 * that state.
 */
package com.branora.app;

import android.os.Handler;

import com.branora.qgjzqqt.model.TimerList;
import com.branora.app.tools.ResultCallback;

final class CallinSwitchListener implements ResultCallback {
	final CallinActivity activity;
	Handler handler;

	CallinSwitchListener(CallinActivity activity) {
		this.activity = activity;
		this.handler = new CallinSwitchHandler(this);
	}

	@Override
	public final void onResult(boolean result) {
		TimerList timer = new TimerList();
		this.activity.loadingDialog.show(this.activity, R.id.main);
		this.activity.switchState = (result ? "2" : "1");
		(new CallinSwitchThread(this, timer, result)).start();
	}
}
