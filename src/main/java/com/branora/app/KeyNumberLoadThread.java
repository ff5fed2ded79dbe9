package com.branora.app;

final class KeyNumberLoadThread extends Thread {
    final KeyNumberActivity activity;

    KeyNumberLoadThread(KeyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int respCode = activity.saveNumbers();
        // The code from saveNumbers is forwarded unchanged as the message what.
        activity.handler.sendEmptyMessage(respCode);
    }
}
