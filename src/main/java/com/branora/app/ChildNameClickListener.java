/*
 * Opens an editor for the child's name. The held Intent is given the flag "child_name", the header
 * string resource and the name currently displayed, then started for a result with request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 子卡姓名编辑的监听器。
 *
 */
final class ChildNameClickListener implements View.OnClickListener {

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
	ChildNameClickListener(ChildInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		// The Intent object is reused on every click, so each extra is set again to replace the
		// values from the previous click.
		intent.putExtra("flag", "child_name");
		intent.putExtra("headStr", R.string.child_name);
		intent.putExtra("context", activity.childNameText.getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
