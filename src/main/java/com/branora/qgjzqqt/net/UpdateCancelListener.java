/*
 * Closes UpdateChecker.confirmDialog when the user turns down the update.
 */
package com.branora.qgjzqqt.net;

import android.view.View;

final class UpdateCancelListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        UpdateChecker.confirmDialog.dismiss();
    }
}
