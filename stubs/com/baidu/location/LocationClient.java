// Stand-in for the location SDK's client (the location SDK is not served; this machine has no
// positioning device): the phone's own position is read from the system property
// branora.location, "latitude,longitude" in degrees (default 26.074508,119.296494), and each
// requestLocation delivers it once to the listener on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        String[] position = System.getProperty("branora.location", "26.074508,119.296494").split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(position[0].trim()),
                Double.parseDouble(position[1].trim()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }
}
