package com.branora.app;

import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.PublicMethod;

/**
 * 新增记录线程
 */
final class RouteSubmitThread extends Thread {
	final RouteSubmitListener outter;
	/**
	 * RouteSubmitThread Class Constructor
	 * @param outter 提交按键监听
	 */
	RouteSubmitThread(RouteSubmitListener outter){
		this.outter=outter;
	}
	
	/**
	 * 线程内容，提交记录数据
	 */
	@Override
	public final void run() {
		int res;
		// With no network, -690 is sent and no request is made.
		if(!PublicMethod.isNetworkAvailable(outter.activity.getApplicationContext())){
			res=-690;
		}else{
			// mode must parse as an int. If parsing throws, no message reaches the handler.
			res=outter.activity.routeStore.addRecord(Integer.parseInt(outter.activity.mode), 
			outter.activity.period.formatWith("!"),
			new PreferenceStore(outter.activity.getApplicationContext()));
			//提交记录
		}
		outter.handler.sendEmptyMessage(res);//返回消息
	}
}
