// Stand-in for the map SDK's engine listener (the old map SDK is not served); the stand-in reports
// no engine events.
package com.baidu.mapapi;

public interface MKGeneralListener {
}
