package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

final class SilentLoadTask extends AsyncTask<Object, Integer, Integer> {

	final SilentActivity activity;
	SilentLoadTask(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// Runs off the UI thread; the result code is handled in onPostExecute.
		return Commands.fetchByType(8, activity);
	}

	@Override 
	protected void onPostExecute(Integer result) {		
		activity.progressDialog.dismiss();
		// On error the message is shown, and code -690 also closes the screen. Non-negative
		// results reload the activity.
		if (result < 0) {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
			if (result == -690) {
				activity.finish();
			}
		} else {
			activity.showSchedule();
		}
	}
}
