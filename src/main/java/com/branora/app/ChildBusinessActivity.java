/*
 * Drives a business-order screen with a child-number field, a verification-code field, a
 * fetch-code button and a countdown text. initData binds the views. initView sets the back header
 * and creates the SendCodeCountDownTimer. initListener hands the close, fetch-code and confirm
 * controls to listener classes that receive this activity.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

/**
 * 业务处理页面
 */
public class ChildBusinessActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private Button sureButton;
	Button fetchVerifyButton;
	TextView timeCountText;
	EditText verifyEdit;
	EditText childNumEdit;
	PublicMethod publicMethod = PublicMethod.getInstance();
	ProgressDialog progressDialog;
	SendCodeCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_child_business_processing);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		sureButton = (Button) findViewById(R.id.surebusiness);
		fetchVerifyButton = (Button) findViewById(R.id.fetch_verify);
		childNumEdit = (EditText) findViewById(R.id.childNum);
		timeCountText = (TextView) findViewById(R.id.timecount);
		verifyEdit = (EditText) findViewById(R.id.input_verify);
		super.initData();
	}

	@Override
	public final void initView() {

		// 初始化头部
		publicMethod.initBackHeader("业务订购", -1, this);
		// One timer per activity instance; resetCodeButton cancels this same object.
		countDownTimer = new SendCodeCountDownTimer(this);
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new CloseClickListener(this));
		fetchVerifyButton.setOnClickListener(new SendCodeClickListener(this));
		sureButton.setOnClickListener(new VerifyClickListener(this));
	}

	/**
	 * Restores the idle state: the fetch button is clickable again, the countdown text is hidden
	 * and the timer is stopped. countDownTimer must already exist, so this relies on initView
	 * having run.
	 */
	public final void resetCodeButton() {
		fetchVerifyButton.setClickable(true);
		timeCountText.setVisibility(View.GONE);
		countDownTimer.cancel();
	}

}
