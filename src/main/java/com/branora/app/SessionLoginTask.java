/*
 * Logs in again with the stored session, as AccountRefreshListener requests. In the background it
 * sets the session on bindRecords and checks status. On the UI thread it then either shows the
 * error or saves the bind records through the activity.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class SessionLoginTask extends AsyncTask<String, Integer, Integer> {
	final BusinessProcessingActivity activity;

	SessionLoginTask(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	// 执行工作
	@Override
	protected Integer doInBackground(String... params) {
		// setSession must run before checkStatus, which works with the session just set.
		this.activity.bindRecords.setSession(
				this.activity.session.sessionId, "YOUR_PASSWORD");
		return Integer.valueOf(this.activity.bindRecords
				.checkStatus(activity));
	}

	// 在UI 上更新结果
	@Override
	protected void onPostExecute(Integer result) {
		// On success the dialog is left to saveBindRecords. It is dismissed here only if that
		// call throws.
		if (result.intValue() < 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(result.intValue()),
					Toast.LENGTH_LONG).show();
			this.activity.progressDialog.dismiss();
		} else {
			try {
				BusinessProcessingActivity.saveBindRecords(this.activity);
			} catch (Exception exception) {
				this.activity.progressDialog.dismiss();
			}
			return;
		}

	}
}
