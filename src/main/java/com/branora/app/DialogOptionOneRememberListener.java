/*
 * Does the same as the plain option-one choice and also saves the flag hasNogpsTip as true in the
 * activity's preferences.
 */
package com.branora.app;

import android.view.View;

final class DialogOptionOneRememberListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    DialogOptionOneRememberListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.locationDialog.dismiss();
        activity.startLocationQuery("1");
        activity.preferences.putFlag("hasNogpsTip", true);
    }
}
