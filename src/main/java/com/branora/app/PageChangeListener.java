/*
 * Keeps ViewpagerActivity's page indicator in step with the pager. When a page is selected, its
 * dot gets the page_now drawable, the other dots among page0 to page5 get the plain page drawable,
 * and page6 is cleared. The activity's currentPage is read first, to tell whether the move came
 * from a neighbouring page, and is then overwritten with the new position. The exception is the
 * final page 6, which clears every image and calls startbutton instead.
 */
package com.branora.app;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Only onPageSelected does any work. Scroll offsets and scroll-state changes are ignored, so the
 * indicator changes once per settled selection and does not follow a drag.
 */
public final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	public final void onPageSelected(final int position) {
		// Stays null when currentPage equals position. For example, selecting page 5 again after
		// page 6 builds nothing, because currentPage was left at 5.
		Animation animation = null;
		switch (position) {
		// Page 0 has no left neighbour, so only a move back from page 1 is animated.
		case 0:
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			// page6 is set to null in every case, so at most six dots are ever visible.
			this.activity.page6.setImageDrawable(null);
			// Each dot step is 20 units wide: moving back from page 1 to page 0 translates from x
			// 20 to x 0.
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
								0.0F);
			break;
		// Cases 1 to 5 repeat the same pattern with the active dot moved. A change to the
		// drawables or to the dot count has to be made in every case.
		case 1:
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page6.setImageDrawable(null);
			// Arriving from the right neighbour gives a leftward slide, and arriving from the left
			// neighbour gives a rightward slide.
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
						0.0F);
			else if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation(20 * (position - 1), 20 * position, 0.0F,
						0.0F);
			break;
		case 2:
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page6.setImageDrawable(null);
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
						0.0F);
			else if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation(20 * (position - 1), 20 * position, 0.0F,
						0.0F);
			break;
		case 3:
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page6.setImageDrawable(null);
			// At position 3, arriving from page 4 slides from x 80 to x 60, and arriving from page
			// 2 slides from x 40 to x 60.
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
						0.0F);
			else if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation(20 * (position - 1), 20 * position, 0.0F,
						0.0F);
			break;
		case 4:
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page6.setImageDrawable(null);
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
						0.0F);
			else if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation(20 * (position - 1), 20 * position, 0.0F,
						0.0F);
			break;
		case 5:
			this.activity.page5.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page_now));
			this.activity.page0.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page1.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page2.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page3.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page4.setImageDrawable(this.activity
					.getResources().getDrawable(R.drawable.page));
			this.activity.page6.setImageDrawable(null);
			if (this.activity.currentPage == position + 1)
				animation = new TranslateAnimation(20 * (position + 1), 20 * position, 0.0F,
						0.0F);
			else if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation(20 * (position - 1), 20 * position, 0.0F,
						0.0F);
			break;
		// Selecting page 6 clears all seven indicator images, including the six dot positions.
		case 6:
			this.activity.page5.setImageDrawable(null);
			this.activity.page0.setImageDrawable(null);
			this.activity.page1.setImageDrawable(null);
			this.activity.page2.setImageDrawable(null);
			this.activity.page3.setImageDrawable(null);
			this.activity.page4.setImageDrawable(null);
			this.activity.page6.setImageDrawable(null);
			animation = null;
			if (this.activity.currentPage == position - 1)
				animation = new TranslateAnimation((position - 1) * 20, position * 20, 0.0F,
						0.0F);
			// the last page hides the indicator and shows the start button
			this.activity.startbutton(null);
			break;
		}
		// currentPage is not updated on page 6, so it keeps the last dot page shown before it. A
		// page reached from a page that is not its neighbour builds no translation.
		if (position != 6) {
			// Written only after the drawables and neighbour checks, so those checks compared
			// against the previous selection.
			this.activity.currentPage = position;
			if (animation != null) {
				// Fill-after keeps the translated end offset once the 300 ms run finishes, instead
				// of snapping back to the start offset.
				animation.setFillAfter(true);
				animation.setDuration(300L);
			}
		}
	}
	/**
	 * Holds the activity whose indicator images and currentPage field this listener reads and
	 * writes.
	 */
	public PageChangeListener(ViewpagerActivity activity) {
		this.activity = activity;
	}
	final ViewpagerActivity activity;
	/**
	 * Left empty, so dragging between pages never changes the indicator before a selection.
	 */
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}
	/**
	 * Scroll-state changes such as idle, dragging and settling are ignored as well.
	 */
	public final void onPageScrollStateChanged(int position) {
	}
}
