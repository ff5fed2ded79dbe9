// Stand-in for the number/sign-in SDK's callback (a sign-in service, not served).
package com.sdk.http.callback;

public interface RequestCallback {
    void onResponse(String result);

    void onFailure(int errorCode);
}
