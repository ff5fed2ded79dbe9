/*
 * Opens a confirmation dialog when the delete control is clicked. Only the positive button starts
 * a SaveMemberTask in delete mode, and both buttons close the dialog.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

import com.branora.app.R;
import com.branora.app.tools.ExitConfirmDialog;

/**
 * Asks for a confirmation, then deletes the member through SaveMemberTask.
 */
final class DeleteMemberClickListener implements View.OnClickListener {

    final VnetEditMemberActivity activity;
    
    DeleteMemberClickListener(VnetEditMemberActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        final ExitConfirmDialog confirmDialog = new ExitConfirmDialog(activity);
        confirmDialog.setTitle(R.string.friendlyReminder);
        confirmDialog.setMessage("您确定删除该成员？");
        confirmDialog.setPositiveText("确定");
        confirmDialog.setNegativeText("取消");
        confirmDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveMemberTask task = new SaveMemberTask(activity);
                // Must be set before execute, because doInBackground sends it and onPostExecute
                // uses it to choose between removing the member and updating it; the default "2"
                // would save instead of delete.
                task.operation = "0";
                task.execute(new String[0]);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

}
