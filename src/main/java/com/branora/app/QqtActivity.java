/*
 * Service-brochure screen with a back header and one service button; both clicks are handled by
 * listener classes that receive this activity.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

/** 
 * 服务手册
 */
public class QqtActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private Button serviceButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qqt);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		// The base setup runs first, and then this screen's two views are looked up for
		// initListener to use.
		super.initData();
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		serviceButton = (Button) findViewById(R.id.qqt_dg);
	}

	@Override
	public final void initView() {
		// 头部导航内容
		PublicMethod pm = PublicMethod.getInstance();
		pm.initHeaderBar(R.string.back, R.string.serviceBrochure, -1, this);
	}

	@Override
	public final void initListener() {
		// 关闭服务手册页面
		leftLayout.setOnClickListener(new QqtCloseClickListener(this));
		// 子业务信息
		serviceButton.setOnClickListener(new QqtChildBusinessClickListener(
				this));
	}

}
