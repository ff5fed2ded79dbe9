/*
 * Closes the child business screen by calling finish on the held ChildBusinessActivity whenever
 * the bound view is clicked.
 */
package com.branora.app;

import android.view.View;

/**
 * 关闭业务界面的监听器。
 *
 */
final class CloseClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChildBusinessActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	CloseClickListener(ChildBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
