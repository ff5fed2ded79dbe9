/*
 * Closes UpdateChecker.alertDialog when the button of the error dialog is pressed.
 */
package com.branora.qgjzqqt.net;

import android.view.View;

final class ErrorDismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        UpdateChecker.alertDialog.dismiss();
    }
}
