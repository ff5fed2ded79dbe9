/*
 * Unbinds the child number from a card with Commands.unbindCard. When that returns 0, it starts
 * BindCardTask with the current form fields. BindConfirmListener starts it with {child number,
 * lastPhone}.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

final class BindCheckTask extends
		AsyncTask<String, Integer, Integer> {
	final BusinessProcessingActivity activity;

	BindCheckTask(
			BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	// 执行工作
	@Override
	protected Integer doInBackground(String... params) {
		String childNumber = params[0];
		String cardNumber = params[1];
		return com.branora.qgjzqqt.model.Commands.unbindCard(
				childNumber, cardNumber);
	}

	// 在UI 上更新结果
	@Override
	protected void onPostExecute(Integer result) {
		// Any non-zero result, positive ones too, counts as an error. On success the progress
		// dialog stays open, and BindCardTask dismisses it later.
		if (result.intValue() != 0) {
			this.activity.progressDialog.dismiss();
			Toast.makeText(this.activity.getApplicationContext(),
					com.branora.qgjzqqt.net.ErrorMessages.getErrorMessage(result),
					Toast.LENGTH_LONG).show();
		} else {
			BindCardTask bindTask = new BindCardTask(this.activity);
			String[] params = {
					this.activity.childNumInput.getText().toString(),
					this.activity.mainNumInput.getText().toString(),
					this.activity.verifyInput.getText().toString() };
			bindTask.execute(params);
		}
	}

	@Override
	protected void onPreExecute() {
		this.activity.progressDialog.show();
	}
}
