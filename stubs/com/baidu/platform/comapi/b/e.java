// Stand-in for the map SDK's search-event queue (the old map SDK is not served): hands each
// message (what 2000, arg1 result type, arg2 error) to c on the main thread.
package com.baidu.platform.comapi.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class e extends Handler {
    private final c dispatcher = new c();

    public e(b_2 callback, d source) {
        super(Looper.getMainLooper());
        dispatcher.a(callback);
        dispatcher.a(source);
    }

    @Override
    public void handleMessage(Message message) {
        dispatcher.a(message);
    }
}
