// Stand-in for the number/sign-in SDK's callback (a sign-in service, not served): a(String) is the
// JSON reply, a(int) a transport failure code.
package com.a.a.a;

public interface d {
    void a(String result);

    void a(int errorCode);
}
