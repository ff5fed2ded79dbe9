// Stand-in for the number/sign-in SDK (a sign-in service, not served): shared by the three
// LoginClient stand-ins. It cannot learn the phone's number, so a number request fails with
// 30002 (number not available on this access point) and the user types it. A sign-in request
// is accepted when both of its values are given; the app's own server checks the account after.
// Replies are delivered on the main thread.
package com.phoneauth.client.core;

import android.os.Handler;
import android.os.Looper;

public final class SignInStandIn {
    public static final int NUMBER_NOT_AVAILABLE = 30002;

    public interface Reply {
        void result(String json);

        void error(int code);
    }

    private SignInStandIn() {
    }

    public static void requestNumber(Reply reply) {
        new Handler(Looper.getMainLooper()).post(() -> reply.error(NUMBER_NOT_AVAILABLE));
    }

    public static void signIn(String first, String second, Reply reply) {
        boolean given = first != null && !first.isEmpty() && second != null && !second.isEmpty();
        String json = given ? "{\"res\":{\"code\":\"0\",\"resp_code\":\"0\"}}"
                : "{\"res\":{\"code\":\"1\",\"resp_code\":\"3\"}}";
        new Handler(Looper.getMainLooper()).post(() -> reply.result(json));
    }
}
