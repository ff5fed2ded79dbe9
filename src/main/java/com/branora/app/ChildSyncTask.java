/*
 * Reads the terminal sync status through Commands.readSyncStatus off the UI thread, then reports
 * it as a toast on the UI thread. Step 0 shows the ter_syc string, 1 shows a fixed failure text,
 * and any other step is turned into text by ErrorMessages.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

final class ChildSyncTask extends AsyncTask {
	final ChildInfoActivity activity;

	ChildSyncTask(final ChildInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return Commands.readSyncStatus();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// Unboxing a null result here would throw NullPointerException at the comparison.
		final Integer step = (Integer) result;
		if (step == 0) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.ter_syc, Toast.LENGTH_LONG).show();
		}else if(step==1){
			Toast.makeText(activity.getApplicationContext(),
					"终端同步失败！", Toast.LENGTH_LONG).show();
		} else {
			final String errorMessage = ErrorMessages.getErrorMessage(step);
			Toast.makeText(activity.getApplicationContext(),
					errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

}
