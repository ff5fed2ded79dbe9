/*
 * Saves one phrase slot in the background. onPreExecute shows the loading dialog over R.id.main,
 * doInBackground writes the text through SlotNames.setSlotName, and onPostExecute shows an error
 * toast or refreshes the list with a success toast before dismissing the dialog.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.SlotNames;
import com.branora.qgjzqqt.net.ErrorMessages;

final class PhraseSaveTask extends AsyncTask {
    int slotIndex;
    final PhraseActivity activity;

    PhraseSaveTask(PhraseActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object params[]) {
        // The parameters must be exactly two strings, the slot index as decimal text and the new
        // text, for example {"2", "Hi"}. A non-numeric index throws NumberFormatException.
        String args[] = (String[])params;
        int index = Integer.parseInt(args[0]);
        String text = args[1];
        // slotIndex keeps the index of the most recent save run by this task.
        slotIndex = index;
        return SlotNames.setSlotName(index, text, activity);
    }

    protected final void onCancelled() {
    }

    protected final void onPostExecute(Object obj) {
        int result = ((Integer)obj).intValue();
        if(result < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
        } else
        {
            activity.refreshPhraseList();
            Toast.makeText(activity.getApplicationContext(), R.string.success, Toast.LENGTH_LONG).show();
        }
        activity.loadingDialog.dismiss();
    }

    protected final void onPreExecute() {
        activity.loadingDialog.show(activity, R.id.main);
    }

    protected final void onProgressUpdate(Object values[]) {
    }
}
