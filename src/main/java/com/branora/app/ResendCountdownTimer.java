/*
 * Counts down 60 seconds in one-second ticks for the verification code button, then restores the
 * button's text and makes it clickable again.
 */
package com.branora.app;

import android.os.CountDownTimer;
import android.view.View;

final class ResendCountdownTimer extends CountDownTimer {
	final BusinessProcessingActivity activity;

	public ResendCountdownTimer(BusinessProcessingActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.countdownView.setVisibility(View.GONE);
		activity.fetchVerifyButton.setText("重新获取");
		activity.fetchVerifyButton.setClickable(true);
	}

	/**
	 * Integer division drops the fraction, so 59500 ms left shows 59秒.
	 */
	@Override
	public final void onTick(long until) {
		// 添加倒计时
		this.activity.countdownView.setText(String.valueOf(until / 1000) + "秒");
	}
}
