/*
 * Hides the share popup on click if it is showing; a click while it is hidden does nothing.
 */
package com.branora.app;

import android.view.View;

/**	分享弹窗显示时将其关闭的点击监听器.
 * */
final class PersonalDismissListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalDismissListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 调用分享页面的dismiss方法实现隐藏.
	 */
	@Override
	public void onClick(View v) {
		if (activity.sharePopup.isShowing()) {
			activity.sharePopup.dismiss();
		}
	}
}
