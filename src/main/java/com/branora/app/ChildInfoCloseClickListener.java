/*
 * Closes the child-card detail screen by calling finish on the held ChildInfoActivity whenever the
 * bound view is clicked.
 */
package com.branora.app;

import android.view.View;

/**
 * 子卡信息关闭（返回）监听器。
 *
 */
final class ChildInfoCloseClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChildInfoActivity activity;
	
	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	ChildInfoCloseClickListener(ChildInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
