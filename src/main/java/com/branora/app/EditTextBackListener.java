/*
 * Sends the back control's click to onBackPressed, so it acts like the system back key.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

//添加点击响应事件
final class EditTextBackListener implements OnClickListener {
	final EditTextActivity activity;

	EditTextBackListener(final EditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
