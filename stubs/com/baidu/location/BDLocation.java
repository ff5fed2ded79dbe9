// Stand-in for the location SDK's fix (the location SDK is not served): degrees.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
