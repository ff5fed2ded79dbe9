/*
 * Performs the login on a worker thread and posts getLoginResult's code unchanged, so 1 is not
 * folded to 0 as it is in LoginCheckThread.
 */
package com.branora.app;

final class MsisdnFetchThread extends Thread {
    final MsisdnCallback parent;

    MsisdnFetchThread(MsisdnCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        int respCode = LoginActivity.getLoginResult(parent.activity);
        parent.activity.handler.sendEmptyMessage(respCode);
    }
}
