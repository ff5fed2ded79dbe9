/*
 * Shows the activity's GPS popup anchored to the gps_setting view, at the top right edge. Its
 * vertical offset combines a density-scaled distance with the status bar height.
 */
package com.branora.app;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import com.branora.app.tools.WatchConfig;

/**
 * GPS开关提示条事件
 */
final class ShowPopupListener implements android.view.View.OnClickListener {
	final QuickPositioningActivity activity;

	/**
	 * ShowPopupListener Class Constructor
	 * @param activity 所属界面
	 */
	ShowPopupListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		//设置可以获取焦点
		activity.gpsPopup.setFocusable(true);
		//设置点击窗口外边窗口消失
		activity.gpsPopup.setBackgroundDrawable(new BitmapDrawable());
		// 设置是否允许在外点击使其消失
		activity.gpsPopup.setOutsideTouchable(true);
		//更新popupWindow的状态
		activity.gpsPopup.update();
		activity.gpsPopup.setAnimationStyle(R.style.animation_from_top);//设置动画
		// For example, with density 2.0 and a 50-pixel status bar, tmpY is 58*2+50 = 166, so the
		// popup sits 166 pixels down.
		float tmpY=(float) (58 * WatchConfig.density)+WatchConfig.getStatusBarHeight(activity);
		int pxYPosition=(int) tmpY;//转换为像素
		// With Gravity.RIGHT|Gravity.TOP an x offset of 0 puts the popup against the right edge.
		activity.gpsPopup.showAtLocation((View) activity.findViewById(R.id.gps_setting),
		Gravity.RIGHT|Gravity.TOP, 0, pxYPosition);
	}
	
	
}
