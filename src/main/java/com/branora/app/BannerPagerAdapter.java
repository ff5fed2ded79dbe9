/*
 * Gives the banner ViewPager an endless run of ad views by mapping each page position onto
 * adViewList with a modulo, so paging forward wraps round the ads.
 */
package com.branora.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.branora.app.tools.MyViewPager;

/**
 * 主界面上方广告轮播组件的适配器
 * 
 * 
 */
final class BannerPagerAdapter extends PagerAdapter {
    final WelcomeMainActivity activity;

	BannerPagerAdapter(WelcomeMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reports Integer.MAX_VALUE pages so that swiping and auto-scrolling can keep moving
		// forward; adViewList must not be empty, or the modulo below throws.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Example: with 3 ads, position 7 maps to index 7 % 3 = 1; the same view object is added and
	 * returned as the page key, which matches the identity test in isViewFromObject.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((MyViewPager) container).addView(
				activity.adViewList.get(position
						% activity.adViewList.size()));
		return activity.adViewList
				.get(position % activity.adViewList.size());
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((MyViewPager) container)
				.removeView(activity.adViewList.get(position
						% activity.adViewList.size()));
	}

}
