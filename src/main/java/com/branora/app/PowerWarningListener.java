package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class PowerWarningListener implements View.OnClickListener {

	final SettingActivity activity;
	PowerWarningListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built per click, and both button listeners get this instance directly
		// rather than reading a shared field.
		ExitConfirmDialog dialog = new ExitConfirmDialog(activity);
		dialog.setTitle(R.string.friendlyReminder);
		dialog.setTitleText("耗电提示：");
		dialog.setMessage("尊敬的亲情通用户您好，学生端插件使用会造成一定电量消耗！是否继续下载安装？");
		dialog.setPositiveText("确定");
		dialog.setNegativeText("取消");
		dialog.setPositiveListener(new PowerWarningConfirmListener(this, dialog));
		dialog.setNegativeListener(new PowerWarningCancelListener(this, dialog));
		dialog.show();
	}	
}
