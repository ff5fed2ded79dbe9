/*
 * Closes the shared UpdateChecker.alertDialog when its button is clicked.
 */
package com.branora.qgjzqqt.net;

import android.view.View;

final class DismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        UpdateChecker.alertDialog.dismiss();
    }
}
