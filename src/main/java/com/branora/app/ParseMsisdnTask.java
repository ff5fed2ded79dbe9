/*
 * Parses the reply to the own-number request off the UI thread and fills the main number field.
 * BusinessRequestCallback passes {json, "res"}, and the result code tells onPostExecute whether to
 * show an error or copy the number.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

final class ParseMsisdnTask extends AsyncTask<String, Integer, Integer> {
	final BusinessProcessingActivity activity;

	ParseMsisdnTask(BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns -404 when code is not "0" or the reply cannot be read. Otherwise it returns 0, and
	 * onPostExecute then copies phoneNumber into the main number field.
	 */
	private Integer parseMsisdn(String... params) {
		int result = 0;
		try {
			// params[1] names the wrapper object, so a reply shaped
			// {"res":{"code":"0","data":{"msisdn":...}}} gives result 0.
			JSONObject jsonObject = new JSONObject(params[0])
					.getJSONObject(params[1]);
			if ("0".equals(jsonObject.getString("code")))
				this.activity.phoneNumber = jsonObject.getJSONObject("data").getString("msisdn");
			else {
				result = -404;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = -404;
		}

		return Integer.valueOf(result);
	}

	// 执行工作
	@Override
	protected Integer doInBackground(String... params) {
		return parseMsisdn(params);
	}

	// 在UI 上更新结果
	@Override
	protected void onPostExecute(Integer result) {
		// The dialog is dismissed before the branch, so it closes for both outcomes.
		this.activity.progressDialog.dismiss();

		if (result.intValue() < 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(result.intValue()),
					Toast.LENGTH_LONG).show();
		} else {
			this.activity.mainNumInput.setText(this.activity.phoneNumber);
		}
	}
}
