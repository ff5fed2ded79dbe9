/*
 * Builds the settings menu: each row in the layout opens its own screen or action through a
 * dedicated listener, and the left header area closes the screen. Views are looked up in initData,
 * the header is set up in initView, and clicks are bound in initListener. checkUpdate shows either
 * an update prompt or an up-to-date notice through UpdateChecker, guarded by a static flag.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.branora.qgjzqqt.net.UpdateChecker;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PictureDialog;
import com.branora.app.tools.PublicMethod;

public class SettingActivity extends CommonActivity {
	
	
	private MyLinearLayout leftLayout;
	private RelativeLayout statementLayout;// 学生使用说明
	private RelativeLayout terminalBuyLayout;// 电子伴侣购买
	private RelativeLayout guideLayout;
	private RelativeLayout aboutLayout; // 关于界面
	private RelativeLayout feedbackLayout; // 意见反馈
	private RelativeLayout checkUpdateLayout; // 检查更新
	private RelativeLayout studentClientLayout; // 下载学生端
	private RelativeLayout baokongLayout; // 报空
	
	PictureDialog helper;
	/**
	 * Static, so it is shared by every SettingActivity instance for the life of the process. Once
	 * checkUpdate sets it, later calls do nothing unless other code clears it.
	 */
	public static boolean dialogShown = false;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		super.initData();
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		statementLayout = (RelativeLayout) findViewById(R.id.statement_layout);
		terminalBuyLayout = (RelativeLayout) findViewById(R.id.terminal_buy_layout);
		guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.checkupdate_layout);
		studentClientLayout = (RelativeLayout) findViewById(R.id.dl_student_client);
		baokongLayout = (RelativeLayout) findViewById(R.id.baokong);
	}

	@Override
	public final void initView() {
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.setting, -1, this);
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new SettingFinishListener(this));
		statementLayout.setOnClickListener(new SettingToDeclarationListener(this));
		terminalBuyLayout.setOnClickListener(new SettingTerminalBuyListener(this));
		guideLayout.setOnClickListener(new SettingToQuestionListener(this));
		aboutLayout.setOnClickListener(new SettingToAboutListener(this));
		feedbackLayout.setOnClickListener(new SettingHotlineListener(this));
		studentClientLayout.setOnClickListener(new PowerWarningListener(this));
		baokongLayout.setOnClickListener(new SettingToBaokongListener(this));
		checkUpdateLayout.setOnClickListener(new SettingCheckUpdateListener(this));
	}
	
	// 弹出更新对话框
		public final void checkUpdate() {
			// The flag is set before the check runs, so a second tap made while the first check is
			// in progress does not open a second dialog.
			if (!dialogShown) {
				dialogShown = true;
				// The boolean result decides which of the two dialogs is shown.
				if (UpdateChecker.checkForUpdate(this)) {
					// 弹出升级提示对话框
					UpdateChecker.showUpdateDialog(this);
				}
				else {
					// 弹出已是最新版本对话框
					UpdateChecker.showUpToDateDialog(this);
				}
			}
		}

}
