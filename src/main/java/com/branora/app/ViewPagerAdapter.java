/*
 * Serves a fixed list of prepared Views to a ViewPager, with a parallel list of titles read by the
 * same index.
 */
package com.branora.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class ViewPagerAdapter extends android.support.v4.view.PagerAdapter {
	ViewPagerAdapter(ViewpagerActivity activity, final ArrayList pages,
			final ArrayList titles) {
		this.activity = activity;
		this.pages = pages;
		this.titles = titles;
	}

	public final int getCount() {
		return this.pages.size();
	}

	/**
	 * Every entry in titles must be a CharSequence, and titles needs an entry for every page
	 * index.
	 */
	public final CharSequence getPageTitle(final int index) {
		return (CharSequence) this.titles.get(index);
	}

	/**
	 * The page View is both added to the container and returned as the page key, which is why
	 * isViewFromObject can compare by identity.
	 */
	public final Object instantiateItem(final View v, final int index) {
		((ViewPager) v).addView((View) this.pages.get(index));
		return this.pages.get(index);
	}

	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	public final void destroyItem(final View v, final int index, final Object object) {
		((ViewPager) v).removeView((View) this.pages.get(index));
	}

	private final ArrayList pages;
	private final ArrayList titles;
	final ViewpagerActivity activity;
}
