// Stand-in for the map SDK's search-result callback that c calls (the old map SDK is not served):
// a(int) gets an error code, the others a result text.
package com.baidu.platform.comapi.b;

public abstract class b_2 {
    public void a(int error) {
    }

    public void a(String s) {
    }

    public void b(String s) {
    }

    public void c(String s) {
    }

    public void d(String s) {
    }

    public void e(String s) {
    }

    public void f(String s) {
    }

    public void g(String s) {
    }

    public void h(String s) {
    }

    public void i(String s) {
    }

    public void j(String s) {
    }

    public void k(String s) {
    }
}
