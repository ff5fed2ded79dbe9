/*
 * On click, hides the popup and info overlays of GpsPositioningActivity. Either one that is still
 * null is skipped.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

final class GpsPositioningHideListener implements OnClickListener {
	final GpsPositioningActivity activity;

	GpsPositioningHideListener(final GpsPositioningActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.popupOverlay != null) {
			activity.popupOverlay.hidePop();
		}
		if (activity.infoOverlay != null) {
			activity.infoOverlay.hidePop();
		}
	}
}
