// Stand-in for the location SDK's options (the location SDK is not served); the stand-in has one
// source, so the options change nothing.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) {
    }

    public void setAddrType(String type) {
    }

    public void setCoorType(String type) {
    }

    public void disableCache(boolean disable) {
    }
}
