package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.CoordinateFetcher;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线轨迹加载任务
 */
final class RouteMapTask extends AsyncTask {
	final RouteMapActivity activity;
	private final List latitudes = new ArrayList();
	private final List longitudes = new ArrayList();

	RouteMapTask(RouteMapActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		CoordinateFetcher fetcher = new CoordinateFetcher();
		fetcher.setAppKey(activity.start);
		fetcher.setAppSecret(activity.end);
		return fetcher.fetchCoordinates(latitudes, longitudes, activity);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer res = (Integer) result;
		activity.progressDialog.dismiss();
		// -1: no reply or no point in the time range.
		if (res < 0) {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(res), Toast.LENGTH_LONG).show();
		} else {
			activity.showRoute(latitudes, longitudes);
		}
	}
}
