/*
 * Opens the edit screen for one of four key-number rows. It passes that row's current name and
 * number and waits for a result under the same request code.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class EditKeyNumberClickListener implements View.OnClickListener {
    final KeyNumberActivity activity;
    /**
     * Selects the row: 1 to 4 pick the matching nameText and numText fields.
     */
    private int requestCode;

    public EditKeyNumberClickListener(KeyNumberActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        String name = "";
        String number = "";
        intent.setClass(activity, EditKeyNumberActivity.class);
        // The code goes out both as a string extra and as the int request code, so the edit screen
        // can read it and the result can be matched to its row.
        intent.putExtra("requestCode", String.valueOf(requestCode));
        switch (requestCode) {
            case 1:
                name = activity.nameText1.getText().toString();
                number = activity.numText1.getText().toString();
                break;
            case 2:
                name = activity.nameText2.getText().toString();
                number = activity.numText2.getText().toString();
                break;
            case 3:
                name = activity.nameText3.getText().toString();
                number = activity.numText3.getText().toString();
                break;
            case 4:
                name = activity.nameText4.getText().toString();
                number = activity.numText4.getText().toString();
                break;
            // Any other code leaves name and number as empty strings but still opens the editor.
            // For example, code 5 sends "" for both.
            default:
        }
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        activity.startActivityForResult(intent, requestCode);
    }
}
