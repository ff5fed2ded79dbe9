/*
 * Keeps the dots under the banner in step with the pager: on each page selection every dot is
 * reset to the plain drawable and the dot for the wrapped index gets the current drawable.
 */
package com.branora.app;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * 控制viewPager下方的显示点，当轮播时控制点的颜色
 * 
 * 
 */
final class PagerDotListener implements ViewPager.OnPageChangeListener {
    final WelcomeMainActivity activity;

	PagerDotListener(WelcomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		for (ImageView dot : activity.pageDotList) {
			dot.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.pagerdot));
		}
		// pageDotList needs at least adViewList.size() entries; e.g. page 5 with 3 ads highlights
		// dot 2.
		activity.pageDotList.get(position % activity.adViewList.size())
				.setImageDrawable(
						activity.getResources().getDrawable(
								R.drawable.pagerdot_current));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}
}
