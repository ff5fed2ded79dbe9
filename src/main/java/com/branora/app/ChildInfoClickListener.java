/*
 * Opens the child-card detail screen for one row. The click starts ChildInfoActivity with the
 * row's list position as the int extra "index".
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 子卡信息显示监听器。
 *
 */
final class ChildInfoClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final CardListAdapter adapter;

	/** 显示亲情号码的位置 */
	private final int position;

	/**
	 * 构造函数。
	 * 
	 * @param adapter - 创建该监听器的对象
	 * @param position - 显示亲情号码的位置
	 */
	ChildInfoClickListener(CardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		// 跳转到子卡信息界面
		Intent intent = new Intent(adapter.activity, ChildInfoActivity.class);
		// This is the same position the adapter used to read activity.cards for this row.
		intent.putExtra("index", position);
		adapter.activity.startActivity(intent);
	}
}
