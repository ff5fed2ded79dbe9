/*
 * Shows the list of numbers together with a header view that holds a master switch. initData sets
 * the window and layout, finds the views, inflates the header and fills the header bar. initView
 * shows a loading dialog, starts LoadCallinTask and then creates the PreferenceStore. initListener
 * wires back, the add button with a shared Intent, row clicks and the switch.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.branora.qgjzqqt.net.PreferenceStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.SlipSwitch4Conflict;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
# ==================================================
# =============  亲情号码设置界面
# ==================================================
 */
public class CallinActivity extends CommonActivity {
	/**
	 * 亲情号码列表
	 */
	ListView callList;
	/**
	 * 后退、添加
	 */
	private MyLinearLayout leftLayout, rightLayout;
	/**
	 * 数据适配器
	 */
	SimpleAdapter callAdapter;

	/**
	 * 顶部视图、 亲情号码总开关
	 */
	View headerView;
	SlipSwitch4Conflict slipSwitch;

	PreferenceStore callinStore;
	String switchState;

	/**
	 * Row data for the list, one map of strings per number.
	 */
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	ProgressDialog progressDialog;

	LoadingDialog loadingDialog = new LoadingDialog();

	/*
	# ==================================================
	# 初始化
	# ==================================================
	 */
	@Override
	public final void initData() {
		// requestWindowFeature must run before setContentView, and both must run before the
		// lookups below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_callin);

		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		callList = (ListView) findViewById(R.id.listview);

		headerView = LayoutInflater.from(this).inflate(R.layout.callin_head,
				null);
		// The switch is found in the separately inflated header, not in the activity layout.
		slipSwitch = (SlipSwitch4Conflict) headerView.findViewById(R.id.slipBtn);

		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.callin_set, R.string.add, this);

		super.initData();
	}

	@Override
	public final void initView() {
		// The loading dialog is opened before the load task starts.
		progressDialog = PublicMethod.showLoadingDialog(this);

		// 加载数据
		new LoadCallinTask(this).execute("");

		// The PreferenceStore is created after the load task has been started.
		callinStore = new PreferenceStore(this);
	}

	/*
	# ==================================================
	# 注册事件响应代理对象
	# ==================================================
	 */
	@Override
	public final void initListener() {
		// One Intent instance is handed to the add listener.
		final Intent intent = new Intent();
		
		leftLayout.setOnClickListener(new CallinBackListener(this));
		rightLayout.setOnClickListener(new OpenAddActivityListener(this,intent));
		
		callList.setOnItemClickListener(new CallinItemClickListener(this));
		slipSwitch.setOnChangeListener(new CallinSwitchListener(this));
		
		super.initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
