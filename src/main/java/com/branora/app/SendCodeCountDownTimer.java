/*
 * Counts down sixty seconds in one-second ticks for the code-fetch button. Each tick shows the
 * whole seconds remaining; for example, 59500 ms shows "59秒". onFinish hides the countdown text
 * and re-enables the button as "重新获取".
 */
package com.branora.app;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 验证码发送倒计时时钟。
 *
 */
final class SendCodeCountDownTimer extends CountDownTimer {

	/** 创建该对象的对象 */
	final ChildBusinessActivity activity;
	
	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该对象的对象
	 */
	public SendCodeCountDownTimer(ChildBusinessActivity activity) {

		// 倒计时 60 秒， 1 秒执行一次。
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.timeCountText.setVisibility(View.GONE);
		activity.fetchVerifyButton.setText("重新获取");
		activity.fetchVerifyButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		activity.timeCountText.setText(millisUntilFinished / 1000 + "秒");
	}

}
