package com.branora.app;

import android.view.View;

import com.branora.app.tools.PictureDialog;

final class SettingHotlineListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingHotlineListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Each click builds a fresh dialog and stores it in activity.helper, because the hotline
		// button listeners cancel it through that field.
		activity.helper = new PictureDialog(activity);
		activity.helper.setTitle(R.string.feedback_tip);
		activity.helper.setMessage("服务热线：" + activity.getResources().getString(R.string.kfrx_phone));
		activity.helper.setImage();
		activity.helper.show();
		
		final PictureDialog dialog = activity.helper;	
		dialog.setPositiveListener(new HotlineDialogCancelListener(this));
		dialog.setImageListener(new HotlineCallListener(this));
		dialog.setPositiveListener(new HotlineCancelListener(this));
	}
}
