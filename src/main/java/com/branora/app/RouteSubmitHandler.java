/*
 * Handles the result code sent by RouteSubmitThread. It always hides the loading dialog first. A
 * negative code becomes an error toast; otherwise it shows success, opens the route list through
 * the stored intent and closes the place screen.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 路线提交结果处理器
 */
final class RouteSubmitHandler extends Handler {
	
	final RouteSubmitListener outer;
	private final Intent intent;
	/**
	 * RouteSubmitHandler Class Constructor
	 * @param outer 提交按键监听
	 * @param intent 跳转意图
	 */
	RouteSubmitHandler(RouteSubmitListener outer,Intent intent){
		this.outer=outer;
		this.intent=intent;
	}
	
	/**
	 * 提交处理
	 * @param msg 消息体
	 */
	@Override
	public final void handleMessage(Message msg) {
		outer.activity.loadingDialog.dismiss();
		if(msg.what<0){//提交失败，提示错误信息
			Toast.makeText(outer.activity, ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();
		}else{//成功，提示并转到路线列表界面
			Toast.makeText(outer.activity, R.string.success, Toast.LENGTH_SHORT).show();
			intent.setClass(outer.activity.getApplicationContext(),
			RouteActivity.class);
			outer.activity.startActivity(intent);
			outer.activity.finish();
		}
	}

}
