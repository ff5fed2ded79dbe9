package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 区域设置事件处理器
 */
final class AreaSetHandler extends Handler {
	final AreaSetActivity activity;
	/**
	 * AreaSetHandler Class Constructor
	 * @param activity 所属界面
	 */
	AreaSetHandler(AreaSetActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 处理定位结果
	 * @param msg 消息体
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what < 0) {
			// -2 hides the loading dialog and shows a failure toast. Other negative values show a
			// timeout.
			if(msg.what==-2){
				activity.loadingDialog.dismiss();
				Toast.makeText(activity.getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
				return;
			}else{
				Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.timeOut), Toast.LENGTH_SHORT).show();
			}			
		} else {
			// On success only setupMap is called.
			activity.setupMap();
		}
		activity.loadingDialog.dismiss();
	}
}
