/*
 * Runs one position query for the tracked phone on a worker thread and copies the coordinates and
 * address into the activity. It then posts the outcome to resultHandler with the request echoed in
 * obj.
 */
package com.branora.app;

import android.os.Message;

/**
 * Queries the tracked phone's position off the main thread and reports through resultHandler with
 * what set to 0, -2 or -403.
 */
final class LocationFetchThread extends Thread {
    final GpsPositioningActivity activity;
    private final String request;

    LocationFetchThread(GpsPositioningActivity activity, String request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void run() {
        // 获取定位数据
        Message message;
        try {
            int respCode = 0;
            // In experience mode the query is skipped and respCode stays 0, so whatever gpsData
            // already holds is used.
            if (!activity.preferences.getFlag("isexperience")) {
                respCode = activity.gpsData.queryAddress(request);
            }
            if (respCode != 0) {
                message = new Message();
                message.what = -403;
                message.obj = request;
                activity.resultHandler.sendMessage(message);
            } else {
                // A latitude of zero or less counts as no fix: only the address text is kept and
                // -2 is sent.
                if (activity.gpsData.getLatitude() > 0) {
                    activity.latitude = activity.gpsData.getLatitude();
                    activity.longitude = activity.gpsData.getLongitude();
                    activity.addressInfo = activity.gpsData.getAddress();
                    respCode = 0;
                } else {
                    activity.addressInfo = activity.gpsData.getAddress();
                    respCode = -2;
                }
                message = new Message();
                message.what = respCode;
                message.obj = request;
                activity.resultHandler.sendMessage(message);
            }

        } catch (Exception e) {
            // The exception path sends -403 with no obj. An IllegalArgumentException also closes
            // the activity.
            message = new Message();
            message.what = -403;
            activity.resultHandler.sendMessage(message);
            if (e instanceof IllegalArgumentException) {
                activity.finish();
            }
        }
    }

}
