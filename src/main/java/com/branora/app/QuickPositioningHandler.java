/*
 * For any message, whatever its contents, the activity's startPositioning is called with the
 * argument "2".
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;

final class QuickPositioningHandler extends Handler {
    final QuickPositioningActivity activity;

    QuickPositioningHandler(QuickPositioningActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        activity.startPositioning("2");
    }
}
