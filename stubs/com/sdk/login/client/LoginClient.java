// Stand-in for the number/sign-in SDK's client (a sign-in service, not served); see
// com.phoneauth.client.core.SignInStandIn.
package com.sdk.login.client;

import android.app.Activity;

import com.phoneauth.client.core.SignInStandIn;
import com.sdk.http.callback.RequestCallback;

public class LoginClient {
    public LoginClient(Activity activity) {
    }

    public void fetchSession(RequestCallback callback) {
        SignInStandIn.requestNumber(reply(callback));
    }

    public void submit(String first, String second, RequestCallback callback) {
        SignInStandIn.signIn(first, second, reply(callback));
    }

    private static SignInStandIn.Reply reply(RequestCallback callback) {
        return new SignInStandIn.Reply() {
            public void result(String json) {
                callback.onResponse(json);
            }

            public void error(int code) {
                callback.onFailure(code);
            }
        };
    }
}
