/*
 * Runs on the submit button in BaokongActivity and starts AddNumberTask only after three checks in
 * turn: a non-empty session id from AppState, non-empty text, and text that passes the
 * illegal-word check.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.AppState;
import com.branora.app.tools.PublicMethod;

/**
 * 提交前检查登录状态和输入内容的合法性。
 *
 */
final class BaokongSubmitListener implements View.OnClickListener {
	final BaokongActivity activity;

	BaokongSubmitListener(BaokongActivity baokongActivity) {
		this.activity = baokongActivity;
	}

	@Override
	public void onClick(View v) {
		/* 获取登录标识和输入内容 */
		String sessionId = AppState.getInstance().getSessionId();
		String text = this.activity.inputText.getText().toString();
		// The login check comes first, so a user who is not logged in sees only the login prompt,
		// even with empty text.
		if (sessionId != null && !sessionId.equals("")) {
			if (text.equals("")) {//输入内容为空
				Toast.makeText(this.activity.getApplicationContext(), "说点什么吧！",
						Toast.LENGTH_SHORT).show();
			} else if (PublicMethod.containsIllegalWord(
					this.activity.getApplication(), text)) {//内容不合法
				Toast.makeText(
						this.activity.getApplicationContext(),
						this.activity.getResources().getString(
								R.string.illegalwarming), Toast.LENGTH_LONG)
						.show();
			} else {//提交
				// The array order matters, because AddNumberTask sends params[1] before params[0]
				// as sessionId@text.
				this.activity.task = new AddNumberTask(this.activity);
				this.activity.task.execute(new String[] { text, sessionId });
			}
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "您必须先登陆才能添加",
					Toast.LENGTH_SHORT).show();
		}
	}
}
