// Stand-in for the number/sign-in SDK's callback (a sign-in service, not served).
package com.phoneauth.client.core;

public interface ResultCallback {
    void onResult(String result);

    void onError(int errorCode);
}
