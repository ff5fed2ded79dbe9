/*
 * Sends the text and session id from BaokongActivity to the server in the background, then reports
 * the outcome in a toast. BaokongSubmitListener starts it with {text, sessionId}. onPreExecute
 * shows a loading dialog, and onPostExecute dismisses it.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.app.tools.PublicMethod;

final class AddNumberTask extends AsyncTask<String, Integer, Integer> {
	final BaokongActivity activity;

	AddNumberTask(BaokongActivity baokongActivity) {
		this.activity = baokongActivity;
	}

	// 执行工作
	@Override
	protected Integer doInBackground(String... params) {
		// Joins the params as sessionId@text, params[1] before params[0]. When the activity's
		// cancelled flag is set, no request is made.
		if (!this.activity.cancelled)
			return Integer.valueOf(HttpApiClient.getInstance().requestStatus(
					116, params[1] + "@" + params[0]));
		return null;
	}

	// 在UI 上更新结果
	@Override
	protected void onPostExecute(Integer result) {
		this.activity.progressDialog.dismiss();
		// Negative results are error codes that ErrorMessages turns into text. Any other value
		// counts as success and clears the input field.
		if (result.intValue() < 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(result.intValue()),
					Toast.LENGTH_SHORT).show();
		} else {
			this.activity.inputText.setText("");
			Toast.makeText(this.activity.getApplicationContext(), "添加成功",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		this.activity.progressDialog = PublicMethod
				.showLoadingDialog(this.activity);
		super.onPreExecute();
	}
}
