package com.branora.app;

import android.os.AsyncTask;

import com.branora.qgjzqqt.model.Commands;

/**
 * 路线信息加载任务
 */
final class RouteTask extends AsyncTask {
	final RouteActivity activity;
	
	/**
	 * RouteTask Class Constructor
	 * @param activity 所属界面
	 */
	RouteTask(RouteActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 加载路线信息
	 * @param params 参数
	 * @return 加载结果
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// Runs off the UI thread. Only onPostExecute touches the screen.
		return Commands.loadRoutes(activity,activity.routeQuery,activity.routeFilter);
	}
	
	/**
	 * 异步刷新界面，显示路线信息
	 * @param result 加载结果
	 */
	@Override
	protected final void onPostExecute(Object result) {
		Integer res=(Integer)result;
		// The result goes to refreshRoutes unchanged, including negative values.
		activity.refreshRoutes(res);
	}
}
