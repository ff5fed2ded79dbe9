// Stand-in for the map SDK's log helper (the old map SDK is not served).
package com.baidu.mapapi.utils;

import android.util.Log;

public class c {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
