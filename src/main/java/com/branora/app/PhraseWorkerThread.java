/*
 * Calls Commands.fetchByType with type 6 on a worker thread. The handler gets the returned code as
 * the what of an empty message.
 */
package com.branora.app;

import android.os.Handler;

import com.branora.qgjzqqt.model.Commands;

final class PhraseWorkerThread extends Thread {
    final PhraseActivity activity;
    private final Handler handler;

    PhraseWorkerThread(PhraseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public final void run() {
        int result = Commands.fetchByType(6, activity);
        handler.sendEmptyMessage(result);
    }
}
