package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

/**
 * 确认删除
 */
final class DeleteConfirmListener implements View.OnClickListener{
	final RouteLongClickListener outer;
	private final ExitConfirmDialog dialog;
	private final String group;
	private final String child;
	/**
	 * DeleteConfirmListener Class Constructor
	 * @param outer 长按监听
	 * @param dialog 确认对话框
	 * @param group 分组名称
	 * @param child 子项内容
	 */
	
	DeleteConfirmListener(RouteLongClickListener outer,ExitConfirmDialog dialog,String group,String child){
		this.outer=outer;
		this.dialog=dialog;
		this.group=group;
		this.child=child;
	}
	
	/**
	 * 点击删除按钮事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// Shown here and dismissed by RouteDeleteTask when deletion finishes.
		outer.activity.progressDialog.show();
		// Order matters: the task reads group as a[0] and child as a[1].
		new RouteDeleteTask(outer.activity).execute(new String[] {group,child});
		
	}

}
