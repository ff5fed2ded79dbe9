/*
 * Handles the result of WarmingLoadThread on the UI thread and dismisses the progress dialog. On a
 * non-negative result it copies every plan from areaStore into areaWarnings and takes the map
 * centre, coordinates and radius from the selected plan. A negative result shows its error
 * message, and -690 also closes the activity. The circle and the selected item are redrawn in both
 * cases.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 加载/刷新预警数据的Handler<br>
 * 将读取到的预警数据更新到当前数组中
 * 
 * 
 */
final class WarmingHandler extends Handler {
 
	final AreaWarmingActivity activity;
	
	
	WarmingHandler(AreaWarmingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what >= 0) {

			for (int i = 0; i < activity.areaWarnings.length; i++) {
				activity.areaWarnings[i] = activity.areaStore.copyPlan(i);
				// Degrees are scaled to E6 integers, so a latitude of 31.2304 becomes 31230400.
				activity.latitudeE6 = (int) (1E6 * activity.areaWarnings[activity.selectedIndex].getLatitude());
				activity.longitudeE6 = (int) (1E6 * activity.areaWarnings[activity.selectedIndex].getLongitude());
				activity.center.setLatitudeE6(activity.latitudeE6);
				activity.center.setLongitudeE6(activity.longitudeE6);
				activity.radius = activity.areaWarnings[activity.selectedIndex]
						.getRadius();
			}

		} else {
			Toast.makeText(activity, ErrorMessages.getErrorMessage(msg.what),
					Toast.LENGTH_SHORT).show();
			if (msg.what == -690) {
				activity.finish();
			}
		}

		activity.drawAreaCircle();
		activity.showSelectedItem();
	}
}
