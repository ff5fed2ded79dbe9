package com.branora.app;

import android.view.View;

/**
 * 返回
 */
final class ServerFinishListener implements View.OnClickListener {
	final ServerActivity activity;
	/**
	 * ServerFinishListener Class Constructor
	 * @param activity 所属界面
	 */
	ServerFinishListener(ServerActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 按返回键事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the server screen directly, without going through back handling.
		activity.finish();
	}
}
