package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

/**
 * 为禁用闹钟的列表项添加的删除事件。
 *
 */
final class CallinTimeDeleteListener implements View.OnClickListener {

	/** 创建该事件监听器的对象 */
	final CallinTimeAdapter adapter;
	
	/** 禁用闹钟的序号 */
	private final int position;

	/**
	 * 构造函数。
	 * 
	 * @param adapter - 创建该事件监听器的对象
	 * @param position - 禁用闹钟的序号
	 */
	CallinTimeDeleteListener(CallinTimeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// A new dialog is built on each click and kept in activity.exitDialog. The confirm and
		// cancel listeners dismiss it through that field, so it must still hold this dialog when
		// they run.
		adapter.activity.exitDialog = new ExitConfirmDialog(adapter.activity);
		adapter.activity.exitDialog.setTitle(R.string.friendlyReminder);
		adapter.activity.exitDialog.setMessage(R.string.silenthint);
		adapter.activity.exitDialog.setPositiveText("确定");
		adapter.activity.exitDialog.setNegativeText("取消");
		// position is the row index captured when the row was bound.
		adapter.activity.exitDialog.setPositiveListener(new ConfirmDeleteTimeListener(this, position));
		adapter.activity.exitDialog.setNegativeListener(new CancelDeleteTimeListener(this));
		adapter.activity.exitDialog.show();
	}
}
