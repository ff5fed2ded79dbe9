/*
 * Deletes one route record in the background and then updates RouteActivity on the UI thread. It
 * passes a group name and child text to recordManager.removeRecord and expects an Integer result
 * back.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * 路线记录删除任务
 */
final class RouteDeleteTask extends AsyncTask {
	final RouteActivity activity;
	/**
	 * RouteDeleteTask Class Constructor
	 * @param activity 所属界面
	 */
	RouteDeleteTask(RouteActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 线程内容，删除路线记录
	 * @param params 分组名称与子项内容
	 * @return 删除结果
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// params must be a String array holding the group name and then the child text, as
		// DeleteConfirmListener passes it.
		String a[]=(String[])params;
		return activity.recordManager.removeRecord(a[0], a[1],
		new PreferenceStore(activity.getApplicationContext()));
	}
	
	/**
	 * 异步刷新界面
	 * @param result 删除结果
	 */
	@Override
	protected final void onPostExecute(Object result) {
		Integer res=(Integer)result;
		activity.progressDialog.dismiss();
		// A negative result becomes an error toast, while zero or more goes to refreshRoutes. The
		// progress dialog is dismissed in both cases.
		if(res<0){
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(res), Toast.LENGTH_LONG)
					.show();
		}else{
			activity.refreshRoutes(res);
		}
		
	}
}
