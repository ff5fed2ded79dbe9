/*
 * Opens CallInAddActivity with the intent given at construction, retargeting it on each click. It
 * then finishes the call-in list so the list is not left on the back stack.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class OpenAddActivityListener implements View.OnClickListener {
	final CallinActivity activity;
	private final Intent intent;

	OpenAddActivityListener(CallinActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		intent.setClass(this.activity.getApplicationContext(),
				CallInAddActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
