/*
 * Add-member button on VnetHomeActivity. It opens VnetAddMemberActivity only for the master, and
 * only while fewer than nine members are listed.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class HomeAddMemberClickListener implements View.OnClickListener {
	
	final VnetHomeActivity activity;
	private final Intent intent;
	
	HomeAddMemberClickListener(VnetHomeActivity a,Intent i){
		activity = a;
		intent = i;
	}
	
	@Override
	public final void onClick(View v) {
		// The limit check runs first, so with 9 members (9 >= 9) the limit message shows whether
		// or not the user is the master. At 8 members the check passes.
		if (activity.vnetInfo.members.size() >= 9) {
			Toast.makeText(
					activity.getApplicationContext(),
					"家庭成员已达上限，最多允许添加9个。",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (!activity.vnetInfo.isMaster()) {// 判断是否是户主，只有户主才能添家庭成员
			Toast.makeText(activity.getApplicationContext(), "只有户主才有权限添加！",
					Toast.LENGTH_SHORT).show();
		} else {
			// setClass retargets the Intent shared with HomeItemClickListener before each start.
			intent.setClass(activity.getApplicationContext(), VnetAddMemberActivity.class);
			activity.startActivity(intent);// 启动
		}
	}
	
}
