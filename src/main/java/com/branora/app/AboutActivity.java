package com.branora.app;

import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class AboutActivity extends CommonActivity{

	private MyLinearLayout leftLayout;
	private RelativeLayout kfrxLayout,gfwzLayout;
	private TextView versionText;
	@Override
	public final void initData() {
		// versionText is looked up here and initView reads it, so these lookups must stay in
		// initData.
		super.initData();
		leftLayout=(MyLinearLayout)findViewById(R.id.left_layout);
		versionText=(TextView)findViewById(R.id.version);
		kfrxLayout=(RelativeLayout)findViewById(R.id.kfrx_layout);
		gfwzLayout=(RelativeLayout)findViewById(R.id.layout_gfwz);
		
	}

	@Override
	public final void initView() {
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.aboutUs, -1, this);
		versionText.setText(versionTitle());
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new AboutFinishListener(
				AboutActivity.this));
		kfrxLayout.setOnClickListener(new AboutKfrxClickListener(
				AboutActivity.this));
		gfwzLayout.setOnClickListener(new AboutGfwzClickListener(
				AboutActivity.this));
	}

	// App title followed by the installed version name, or "" on failure
	private String versionTitle() {
		try {
			String pkName = this.getPackageName();
			String versionName =this.
					getPackageManager().
					getPackageInfo(
						pkName, 0).versionName;
			return getString(R.string.home_title) + versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the window feature to be requested before setContentView. The layout is
		// set before super.onCreate runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		super.onCreate(savedInstanceState);
	}

}
