/*
 * On click, shows the loading dialog over R.id.main and starts a SubmitThread that reports its
 * result through a SubmitHandler.
 */
package com.branora.app;

import android.view.View;

/**
 * 提交(确定)按钮的单击事件监听器
 * 
 * 
 */
final class SubmitClickListener implements View.OnClickListener {
 
	final AreaWarmingActivity activity;
	
	SubmitClickListener(AreaWarmingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示进度条
		activity.loadingDialog.show(activity, R.id.main);
		// The handler is created here on the UI thread, so its messages run there and can dismiss
		// the dialog.
		new SubmitThread(this, new SubmitHandler(this)).start();
	}

}
