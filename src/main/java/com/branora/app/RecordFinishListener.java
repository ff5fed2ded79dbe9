package com.branora.app;

import android.view.View;

/**
 * 按钮事件监听
 */
final class RecordFinishListener implements View.OnClickListener {
	
	final RecordActivity activity;
	
	/**
	 * RecordFinishListener Class Constructor
	 * @param activity 所属界面
	 */
	RecordFinishListener(RecordActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 关闭当前界面
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the record screen without setting a result.
		activity.finish();
	}

}
