// Stand-in for the number/sign-in SDK's client (a sign-in service, not served); see SignInStandIn.
package com.phoneauth.client.core;

import android.content.Context;

public class LoginClient {
    public LoginClient(Context context) {
    }

    public void requestPhoneNumber(ResultCallback callback) {
        SignInStandIn.requestNumber(reply(callback));
    }

    public void sendRequest(String url, String params, ResultCallback callback) {
        SignInStandIn.signIn(url, params, reply(callback));
    }

    private static SignInStandIn.Reply reply(ResultCallback callback) {
        return new SignInStandIn.Reply() {
            public void result(String json) {
                callback.onResult(json);
            }

            public void error(int code) {
                callback.onError(code);
            }
        };
    }
}
