/*
 * Moves the banner ViewPager one page forward and reposts itself on the activity's handler, so it
 * repeats every AUTO_SCROLL_DELAY_MS until the callback is removed.
 */
package com.branora.app;

/**
 * 自动滚动到下一页的任务类（catch me if you can！）
 * 
 * 
 */
final class AutoScrollTask implements Runnable {
      final WelcomeMainActivity activity;
	 int page = 0;

	AutoScrollTask(WelcomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int pageIndex = activity.viewPager.getCurrentItem();
		activity.viewPager.setCurrentItem(pageIndex + 1);
		activity.handler.postDelayed(this,
				WelcomeMainActivity.AUTO_SCROLL_DELAY_MS);

	}

}
