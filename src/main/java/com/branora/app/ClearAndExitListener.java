/*
 * Removes every overlay, markers and routes alike, from the activity's map view and then closes
 * the activity.
 */
package com.branora.app;

import android.view.View;

final class ClearAndExitListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    ClearAndExitListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mapView.getOverlays().clear();
        activity.finish();
    }
}
