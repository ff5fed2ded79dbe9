/*
 * Opens an editor for the child's school. The held Intent is given the flag "child_school", the
 * header string resource and the school currently displayed, then started for a result with
 * request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 学校输入框的监听器。
 *
 */
final class ChildSchoolClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChildInfoActivity activity;
	
	/** 意图对象 */
	private final Intent intent;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 * @param intent - 意图对象
	 */
	ChildSchoolClickListener(ChildInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("flag", "child_school");
		intent.putExtra("headStr", R.string.child_school);
		// This passes the school text exactly as it is currently shown in childSchoolText.
		intent.putExtra("context", activity.childSchoolText.getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
