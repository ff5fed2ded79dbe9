/*
 * Shows the outcome of a save as a long toast. A negative what, such as a failing code forwarded
 * from saveNumbers, is looked up in ErrorMessages, while zero or any positive value counts as
 * success.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class KeyNumberHandler extends Handler {
    final KeyNumberActivity activity;

    KeyNumberHandler(KeyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what < 0) {
            Toast.makeText(activity, ErrorMessages.getErrorMessage(message.what), Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(activity, R.string.dataUpdateSuccess, Toast.LENGTH_LONG).show();
        }
    }

}
