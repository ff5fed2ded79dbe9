package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.SlotNames;
import com.branora.qgjzqqt.net.ErrorMessages;

final class PhraseSaveTask extends AsyncTask {
    int type;
    final PhraseActivity activity;

    PhraseSaveTask(PhraseActivity phraseactivity) {
        activity = phraseactivity;
    }

    /**
     * Expects two strings: the slot index in decimal, then the new text. A non-numeric index
     * throws NumberFormatException here.
     */
    protected final Object doInBackground(Object aobj[]) {
        String as[] = (String[])aobj;
        int i = Integer.parseInt(as[0]);
        String s1 = as[1];
        type = i;
        SlotNames slotnames = activity.phraseStore;
        return SlotNames.setSlotName(i, s1, activity);
    }

    protected final void onCancelled() {
    }

    protected final void onPostExecute(Object obj) {
        int result = ((Integer)obj).intValue();
        if(result < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), 1).show();
        } else
        {
            activity.refreshPhraseList();
            Toast.makeText(activity.getApplicationContext(), R.string.success, 1).show();
        }
        // The loading view is hidden after both success and failure.
        activity.helper.dismiss();
    }

    protected final void onPreExecute() {
        // The loading view is shown over R.id.main before the save starts.
        activity.helper.show(activity, R.id.main);
    }

    protected final void onProgressUpdate(Object aobj[]) {
    }
}
