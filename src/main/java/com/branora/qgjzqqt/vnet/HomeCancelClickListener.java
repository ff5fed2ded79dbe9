/*
 * Disband button on VnetHomeActivity. For the owner (isOwner, set from vnetInfo.isMaster() in
 * initView) it builds and shows a confirmation dialog. Its positive button starts the disband and
 * its negative button only closes the dialog. Anyone else gets a toast, and nothing is sent.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;
import android.widget.Toast;

import com.branora.app.R;
import com.branora.app.tools.ExitConfirmDialog;

final class HomeCancelClickListener implements View.OnClickListener {
	
	final VnetHomeActivity activity;
	
	HomeCancelClickListener(VnetHomeActivity a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.isOwner) {
			ExitConfirmDialog confirmDialog = new ExitConfirmDialog(activity);
			confirmDialog.setTitle(R.string.friendlyReminder);
			confirmDialog.setMessage("您确定取消V网？");
			confirmDialog.setPositiveText("确定");
			confirmDialog.setNegativeText("取消");
			confirmDialog.setPositiveListener(new CancelConfirmListener(this, confirmDialog));
			confirmDialog.setNegativeListener(new CancelDismissListener(this, confirmDialog));
			confirmDialog.show();// 显示
		} else {
			Toast.makeText(activity.getApplicationContext(), "只有户主才有权限解散！",
					Toast.LENGTH_SHORT).show();
		}
	}
	
}
