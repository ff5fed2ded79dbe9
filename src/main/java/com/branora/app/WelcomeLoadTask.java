/*
 * Loads the entry data after sign-in. On success it opens WelcomeMainActivity with CLEAR_TOP and
 * finishes this screen, while an error only shows a toast and leaves the screen open.
 */
package com.branora.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;

final class WelcomeLoadTask extends AsyncTask {
	final BusinessProcessingActivity activity;

	WelcomeLoadTask(BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The token is set on the shared HttpApiClient from the first session result's user id
		// before the load. So the session must hold at least one result, and that first result
		// must be a UserProfile.
		HttpApiClient.getInstance().setToken(
				((UserProfile) this.activity.session.getResults().get(0)).getUserId());
		return Commands.loadEntryAt(activity, 0);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer errorCode = (Integer) result;
		activity.progressDialog.dismiss();
		if (errorCode.intValue() < 0) {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(errorCode.intValue()),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, WelcomeMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
