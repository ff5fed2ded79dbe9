/*
 * On click, fills the Intent passed in with flag "my_name", the header string resource id (an int,
 * not the text) and the name text now shown, then starts it for a result with request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class EditNameListener implements View.OnClickListener {
	EditNameListener(final UserInfoActivity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public final void onClick(final View v) {
		this.intent.putExtra("flag", "my_name");
		this.intent.putExtra("headStr", R.string.my_name);
		this.intent.putExtra("context", this.activity.nameText.getText()
				.toString());
		this.activity.startActivityForResult(this.intent, 1);
	}

	private final Intent intent;
	final UserInfoActivity activity;
}
