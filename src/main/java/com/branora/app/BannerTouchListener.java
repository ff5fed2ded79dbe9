/*
 * Pauses banner auto-scrolling while a finger is down and restarts it on release. A release within
 * clickSlop pixels of the press counts as a tap, and a tap may open another screen.
 */
package com.branora.app;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 主页面ViewPager组件的触摸事件处理器，防止手触和自动滚动的冲突
 * 
 * 
 */
final class BannerTouchListener implements View.OnTouchListener {
    final WelcomeMainActivity activity;
	float downX = 0;
	float upX = 0;
	float downY = 0;
	float upY = 0;
	float clickSlop = 5;// 如果是点击事件，滑动的范围不超过5个像素点

	BannerTouchListener(WelcomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// 移除自动滚动回调
			activity.handler.removeCallbacks(activity.autoScrollTask);
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();
			// A tap needs movement under 5 pixels on both axes; e.g. down at (100,40) and up at
			// (103,42) qualifies.
			if (Math.abs(downX - upX) < clickSlop
					&& Math.abs(downY - upY) < clickSlop) {
				Intent openWebPageIntent = new Intent();
				openWebPageIntent.setAction(Intent.ACTION_VIEW);
				openWebPageIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Only the ad whose wrapped index is 1 opens QqtActivity; e.g. with 3 ads, page 4
				// gives 4 % 3 = 1.
				switch (activity.viewPager.getCurrentItem()
						% activity.adViewList.size()) {
				case 1:
					Intent qqt = new Intent(activity, QqtActivity.class);
					activity.startActivity(qqt);
					break;
				default:
					break;
				}
			}
			// 重新添加回到首页自动滚动
			activity.handler.postDelayed(activity.autoScrollTask,
					WelcomeMainActivity.AUTO_SCROLL_DELAY_MS);
			break;
		}
		// Returning false leaves the event to the ViewPager so that swipes still scroll it.
		return false;
	}

}
