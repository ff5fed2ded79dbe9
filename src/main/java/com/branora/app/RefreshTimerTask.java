/*
 * On each timer run, posts an empty message (what 0) to the activity's handler, so the work runs
 * on that handler's thread rather than the timer's.
 */
package com.branora.app;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final GpsPositioningActivity activity;

    RefreshTimerTask(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendMessage(new Message());
    }
}
