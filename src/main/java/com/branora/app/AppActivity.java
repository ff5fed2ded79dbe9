package com.branora.app;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.branora.app.tools.PublicMethod;

public class AppActivity extends TabActivity {

	TabHost tabHost;

	static View createTabIndicator(Context context, int nameStrId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null parent means the root's layout params from the XML are ignored.
		View v = inflater.inflate(R.layout.tab_main_nav, null);
		TextView title = (TextView) v.findViewById(R.id.tvTitle);
		title.setText(nameStrId);
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_app);		
		PublicMethod.getInstance();
		PublicMethod.initBackHeader("\u5e94\u7528\u67e5\u8be2", -1, this);

		tabHost = this.getTabHost();
		Intent userIntent = new Intent(this, AppUserActivity.class);
		// Tabs are added in this order, so widget child 0 is the user list and child 1 is the
		// install list.
		tabHost.addTab(tabHost.newTabSpec("0").setIndicator(createTabIndicator(tabHost.getContext(), R.string.appusesearch)).setContent(userIntent));
		Intent installIntent = new Intent(this, AppInstallActivity.class);
		tabHost.addTab(tabHost.newTabSpec("1").setIndicator(createTabIndicator(tabHost.getContext(), R.string.appinstallsearch)).setContent(installIntent));
		// first tab starts highlighted
		View v = tabHost.getTabWidget().getChildAt(0);
		v.setBackgroundColor(Color.parseColor("#ffffff"));
		TextView title = (TextView) v.findViewById(R.id.tvTitle);
		title.setTextColor(Color.parseColor("#000000"));
		findViewById(R.id.left_layout).setOnClickListener(new AppExitListener(this));

		tabHost.setOnTabChangedListener(new TabChangeListener(AppActivity.this));
	}
	
}
