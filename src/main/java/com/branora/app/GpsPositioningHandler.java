/*
 * Every message, whatever its what value, starts startLocationQuery("1") on the handler's thread.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;

final class GpsPositioningHandler extends Handler {
	final GpsPositioningActivity activity;

	GpsPositioningHandler(final GpsPositioningActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		activity.startLocationQuery("1");
	}
}
