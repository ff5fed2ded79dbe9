/*
 * The back control closes EditKeyNumberActivity with finish and sets no result here.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

final class EditKeyNumberBackListener implements OnClickListener {
	final EditKeyNumberActivity activity;

	EditKeyNumberBackListener(final EditKeyNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
