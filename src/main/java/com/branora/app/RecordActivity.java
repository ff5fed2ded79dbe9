/*
 * Tab screen for call, SMS and online records, where each tab embeds its own activity through an
 * intent. AppActivity.createTabIndicator builds the tab indicators. The first tab starts selected,
 * so its indicator gets a white background and a black title here; RecordTabChangeListener handles
 * later tab changes, and the header's left layout uses RecordFinishListener.
 */
package com.branora.app;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.branora.app.tools.PublicMethod;

/**
 * 记录查询: 通话、短信、上网三个标签页
 */
public class RecordActivity extends TabActivity {

	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_app);
		PublicMethod.initBackHeader(getString(R.string.record_search), -1, this);

		tabHost = this.getTabHost();
		tabHost.addTab(tabHost.newTabSpec("0").setIndicator(AppActivity.createTabIndicator(tabHost.getContext(), R.string.callRecord)).setContent(new Intent(this, CallRecordActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("1").setIndicator(AppActivity.createTabIndicator(tabHost.getContext(), R.string.smsRecord)).setContent(new Intent(this, SmsRecordActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("2").setIndicator(AppActivity.createTabIndicator(tabHost.getContext(), R.string.onlineRecord)).setContent(new Intent(this, OnLineActivity.class)));
		// Only tab 0 is styled, matching the tab that the TabHost shows first.
		View v = tabHost.getTabWidget().getChildAt(0);
		v.setBackgroundColor(Color.parseColor("#ffffff"));
		TextView title = (TextView) v.findViewById(R.id.tvTitle);
		title.setTextColor(Color.parseColor("#000000"));
		findViewById(R.id.left_layout).setOnClickListener(new RecordFinishListener(this));

		tabHost.setOnTabChangedListener(new RecordTabChangeListener(this));
	}
}
