/*
 * Submits the route record on a background thread and sends the resulting code to the listener's
 * handler as an empty message.
 */
package com.branora.app;

import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.PublicMethod;

/**
 * 新增记录线程
 */
final class RouteSubmitThread extends Thread {
	final RouteSubmitListener outer;
	/**
	 * RouteSubmitThread Class Constructor
	 * @param outer 提交按键监听
	 */
	RouteSubmitThread(RouteSubmitListener outer){
		this.outer=outer;
	}
	
	/**
	 * 线程内容，提交记录数据
	 */
	@Override
	public final void run() {
		int res;
		// Without a network the store is never called, and -690 goes to RouteSubmitHandler as an
		// error code.
		if(!PublicMethod.isNetworkAvailable(outer.activity.getApplicationContext())){
			res=-690;
		}else{
			// mode must be a numeric string, because parseInt throws otherwise.
			res=outer.activity.routeStore.addRecord(Integer.parseInt(outer.activity.mode), 
			outer.activity.period.formatWith("!"),
			new PreferenceStore(outer.activity.getApplicationContext()));
			//提交记录
		}
		outer.handler.sendEmptyMessage(res);//返回消息
	}
}
