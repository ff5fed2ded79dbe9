// Stand-in for the number/sign-in SDK's client (a sign-in service, not served); see
// com.phoneauth.client.core.SignInStandIn.
package com.client.net.request;

import android.app.Activity;

import com.a.a.a.d;
import com.phoneauth.client.core.SignInStandIn;

public class LoginClient {
    public LoginClient(Activity activity) {
    }

    public void requestNumber(d callback) {
        SignInStandIn.requestNumber(new SignInStandIn.Reply() {
            public void result(String json) {
                callback.a(json);
            }

            public void error(int code) {
                callback.a(code);
            }
        });
    }

    public void request(String url, String params, d callback) {
        SignInStandIn.signIn(url, params, new SignInStandIn.Reply() {
            public void result(String json) {
                callback.a(json);
            }

            public void error(int code) {
                callback.a(code);
            }
        });
    }
}
