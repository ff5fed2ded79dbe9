// Stand-in for the map SDK's address result (the old map SDK is not served); type 1 is a reverse
// geocode.
package com.baidu.mapapi.search;

public class MKAddrInfo {
    public int type;
    public String strAddr;
}
