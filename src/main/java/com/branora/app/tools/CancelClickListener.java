/*
 * Click handler that closes the popup window of the LoadingDialog it was built with;
 * LoadingDialog.show attaches it to the cancel text.
 */
package com.branora.app.tools;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final LoadingDialog dialog;

    CancelClickListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.popupWindow.dismiss();
    }
}
