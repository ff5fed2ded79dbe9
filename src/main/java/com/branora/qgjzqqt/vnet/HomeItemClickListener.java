/*
 * Opens VnetEditMemberActivity for the member row that was tapped.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	
	final VnetHomeActivity activity;
	private final Intent intent;
	
	HomeItemClickListener(VnetHomeActivity a, Intent i){
		activity = a;
		intent = i;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		intent.setClass(activity.getApplicationContext(), VnetEditMemberActivity.class);
		// The list has a header view, so the first member row is at position 1. Tapping it sends
		// speciMemberPos 0, which is that member's index in the list.
		intent.putExtra("speciMemberPos", position - 1);
		activity.startActivity(intent);// 启动
	}

}
