/*
 * Runs on the thread that owns it and receives the result code that PhraseWorkerThread sends as
 * msg.what. It first dismisses the progress dialog. A negative code is shown as a short error
 * toast, and any other code refreshes the phrase list.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class PhraseMessageHandler extends Handler {
    final PhraseActivity activity;

    PhraseMessageHandler(PhraseActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        if(msg.what < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_SHORT).show();
            // For this one code, the activity also finishes after the toast.
            if(msg.what == -690)
                activity.finish();
        } else
        {
            activity.refreshPhraseList();
        }
    }
}
