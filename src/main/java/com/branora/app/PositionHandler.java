/*
 * Receives the status messages from PositionCheckThread and, on the handler's thread, shows either
 * the result or a toast before dismissing the progress view.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 定位事件处理器
 */
final class PositionHandler extends Handler {
	final QuickPositioningActivity activity;

	/**
	 * PositionHandler Class Constructor
	 * @param activity 所属界面
	 */
	PositionHandler(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 定位信息处理
	 * @param msg 消息体
	 */
	@Override
	public final void handleMessage(Message msg) {
		try {
			if (msg.what < 0) {//定位失败
				if(msg.what==-2){//有回复，但坐标无效
					String number=msg.obj.toString();
					// The type "2" retry dismisses the progress view itself and returns early, so
					// it skips the dismiss at the end.
					if(number.equals("2")){//类型2时重新定位
							activity.progressView.dismiss();
							activity.locateAgain();//再次进行定位
							return;
					}else{
						Toast.makeText(activity.getApplicationContext(), activity.resultMessage, Toast.LENGTH_SHORT).show();
					}	
				}else{//超时
					// Every negative status other than -2, including -403 from
					// PositionCheckThread, shows the timeout text.
					Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.timeOut), Toast.LENGTH_SHORT).show();
				}
			} else {//定位成功，显示结果
				activity.showPositionResult();
			}
			activity.progressView.dismiss();
		} catch (Exception e) {
			activity.finish();
		}
	}

}
