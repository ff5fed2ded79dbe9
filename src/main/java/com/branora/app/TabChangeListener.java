/*
 * Restyles the bottom tabs on each change. Both tabs are first reset to a grey background with a
 * green title, then the tab matching the new id gets a white background with a black title.
 */
package com.branora.app;

import android.graphics.Color;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

/**	主页底部的TabHost上Tab按钮的状态监听器,包含状态的调整.
 * */
final class TabChangeListener implements TabHost.OnTabChangeListener {

	final AppActivity activity;

	TabChangeListener(AppActivity appActivity) {
		activity = appActivity;
	}

	@Override
	public void onTabChanged(String id) {
		// Only tabs 0 and 1 are reset, so the widget must hold at least two children.
		for (int i = 0; i < 2; i++) {
			View v = this.activity.tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(Color.parseColor("#f2f2f2"));
			TextView tv = (TextView) v.findViewById(R.id.tvTitle);
			tv.setTextColor(Color.parseColor("#66C172"));
		}
		View view = null;
		// Tab ids are the strings 0 and 1, and each matches its child index in the tab widget.
		if (id.equals("0")) {
			view = this.activity.tabHost.getTabWidget().getChildAt(0);
		} else if (id.equals("1")) {
			view = this.activity.tabHost.getTabWidget().getChildAt(1);
		}
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		TextView tv = (TextView) view.findViewById(R.id.tvTitle);
		tv.setTextColor(Color.parseColor("#000000"));
	}
}
