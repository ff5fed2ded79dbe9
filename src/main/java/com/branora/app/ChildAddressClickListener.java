/*
 * Opens the text-editing screen for the child's address through the Intent it was given, with the
 * current address as the starting text, a title resource and a flag, and waits for a result under
 * request code 1.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ChildAddressClickListener implements OnClickListener {
	final ChildInfoActivity activity;
	private final Intent intent;

	ChildAddressClickListener(final ChildInfoActivity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(final View v) {
		// "child_address" is one of the flags EditTextSaveListener branches on.
		intent.putExtra("flag", "child_address");
		intent.putExtra("headStr", R.string.child_address);
		intent.putExtra("context", activity.childAddressText.getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
