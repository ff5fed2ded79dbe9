/*
 * Runs the card-binding request off the main thread. doInBackground passes the phone number and
 * code, as params[0] and params[1], to Commands.orderService. onPostExecute dismisses the
 * activity's progress dialog and shows the reply's message.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;

/**
 * 绑定卡任务。
 *
 */
final class BindTask extends AsyncTask<Object, Object, Object> {

	/** 创建该任务的对象 */
	final ChildBusinessActivity activity;
	
	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该任务的对象
	 */
	BindTask(ChildBusinessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		String[] params = (String[]) args;
		return Commands.orderService(params[0], params[1]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String resultStr = (String) result;
		activity.progressDialog.dismiss();
		// The reply is split on "@": element 0 is a status and element 1 is the text to show. For
		// example, "0@ok" toasts "ok" and then finishes the activity.
		String[] strArray = resultStr.split("@");
		Toast.makeText(activity.getApplicationContext(),
				strArray[1], Toast.LENGTH_LONG).show();
		if (strArray[0].equals("0")) {
			activity.finish();
		}
	}
}
