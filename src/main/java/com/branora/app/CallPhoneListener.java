/*
 * Dials the user currently selected in the activity's user manager when clicked. The number comes
 * from that user's id.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branora.qgjzqqt.model.UserProfile;

/**
 * 给选定人员打电话
 */
final class CallPhoneListener implements android.view.View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * CallPhoneListener Class Constructor
	 * @param activity 所属界面
	 */
	CallPhoneListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * 拨号
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// ACTION_CALL places the call right away without first showing the dialer, and the
		// selected index must point inside the results list.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((UserProfile) activity.userManager.getResults().get(activity.userManager.getSelectedIndex())).getUserId()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
