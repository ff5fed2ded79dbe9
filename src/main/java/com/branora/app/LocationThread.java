/*
 * Resolves the area's position on a background thread and reports the outcome to the activity's
 * handler as a message code. The code is -403 when the query fails or throws, -2 when no positive
 * latitude is stored, and 0 once a reverse-geocode request has been issued.
 */
package com.branora.app;

import com.baidu.platform.comapi.basestruct.GeoPoint;

final class LocationThread extends Thread {
	LocationThread(AreaSetSaveListener owner) {
		super();
		this.owner = owner;
	}

	public final void run() {
		int status = 0;
		try {
			// In experience mode status stays 0, so that path never reports a query failure.
			if (!this.owner.activity.areaHelper
					.getFlag("isexperience")) {
				status = this.owner.activity.store
						.queryAddress("2");
			} else {
				// experience mode uses a fixed demo address instead of a live request
				this.owner.activity.store
						.setAddress("福建省福州市鼓楼区鼓屏路福州市鼓楼第一中心小学");
				this.owner.activity.store.resetLatitude();
				this.owner.activity.store.resetLongitude();
			}
			android.os.Message msg;
			// Any non-zero query status is sent as -403, not as the status value itself.
			if (status != 0) {
				msg = new android.os.Message();
				msg.what = -403;
				this.owner.activity.handler
						.sendMessage(msg);
			} else {
				// A latitude of 0 or below counts as no position: status becomes -2 and no
				// geocoding is done.
				if (this.owner.activity
						.store.getLatitude() > 0.0D) {
					// Stored values are truncated toward zero for the GeoPoint, so 26080000.9
					// becomes 26080000.
					this.owner.activity.center = new GeoPoint(
							(int) this.owner.activity
									.store.getLatitude(),
							(int) this.owner.activity
									.store.getLongitude());
					this.owner.activity.latitudeE6 = this.owner.activity.center.getLatitudeE6();
					this.owner.activity.longitudeE6 = this.owner.activity.center.getLongitudeE6();
					this.owner.activity.search
							.reverseGeocode(this.owner.activity.center);
				} else
					status = -2;
				msg = new android.os.Message();
				msg.what = status;
				this.owner.activity.handler
						.sendMessage(msg);
			}
		} catch (Exception e) {
			android.os.Message msg = new android.os.Message();
			msg.what = -403;
			this.owner.activity.handler
					.sendMessage(msg);
		}
	}
	final AreaSetSaveListener owner;
}
