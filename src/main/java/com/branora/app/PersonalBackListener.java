/*
 * Routes a click on the personal-center back control to the activity's onBackPressed, the same
 * path the system back key takes.
 */
package com.branora.app;

import android.view.View;

final class PersonalBackListener implements View.OnClickListener {
	final PersonalCenterActivity activity;

	PersonalBackListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 调用activity的onBackPressed方法实现返回.
	 */
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
