/*
 * Loads the key numbers on a background thread. Back on the UI thread, it either reports the error
 * or copies the SOS number and four name/number pairs into the activity's fields.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

final class KeyNumberLoadTask extends AsyncTask {
    final KeyNumberActivity activity;

    KeyNumberLoadTask(KeyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The returned value is unboxed as an Integer in onPostExecute, where a negative value
        // means failure.
        return Commands.fetchByType(1, activity);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer respCode = (Integer) result;
        // The progress dialog is closed before either branch, so it never stays up after the load
        // finishes.
        activity.progressDialog.dismiss();
        if (respCode < 0) {
            // 关键号码获取失败
            Toast.makeText(activity.getApplicationContext(),
                    ErrorMessages.getErrorMessage(respCode), Toast.LENGTH_LONG)
                    .show();
            // Only -690 also closes the screen; other failures just show the toast and leave it
            // open.
            if (respCode == -690) {
                activity.finish();
            }
        } else {
            // Index 0 supplies only the SOS number. Indexes 1 to 4 give each row's name through
            // getSecondary and its number through getPrimary.
            activity.keyNumbers = activity.numberModel.getData();

            activity.sosNumText.setText(activity.keyNumbers.getPrimary(0));
            activity.nameText1.setText(activity.keyNumbers.getSecondary(1));
            activity.numText1.setText(activity.keyNumbers.getPrimary(1));
            activity.nameText2.setText(activity.keyNumbers.getSecondary(2));
            activity.numText2.setText(activity.keyNumbers.getPrimary(2));
            activity.nameText3.setText(activity.keyNumbers.getSecondary(3));
            activity.numText3.setText(activity.keyNumbers.getPrimary(3));
            activity.nameText4.setText(activity.keyNumbers.getSecondary(4));
            activity.numText4.setText(activity.keyNumbers.getPrimary(4));
        }
    }
}
