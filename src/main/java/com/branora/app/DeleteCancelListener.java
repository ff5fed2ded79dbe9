package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

/**
 * 取消删除
 */
final class DeleteCancelListener implements View.OnClickListener{
	final RouteLongClickListener outer;
	private final ExitConfirmDialog dialog;
	/**
	 * DeleteCancelListener Class Constructor
	 * @param outer 长按监听
	 * @param dialog 确认对话框
	 */
	DeleteCancelListener(RouteLongClickListener outer,ExitConfirmDialog dialog){
		this.outer=outer;
		this.dialog=dialog;
	}
	
	/**
	 * 取消删除事件
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Only closes the dialog. The record and the list stay unchanged.
		dialog.dismiss();
	}

}
