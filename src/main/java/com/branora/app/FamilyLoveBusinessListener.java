/*
 * Opens BusinessProcessingActivity with an explicit Intent. FamilyLoveActivity is not finished, so
 * it stays on the back stack.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FamilyLoveBusinessListener implements OnClickListener {

	final FamilyLoveActivity activity;

	FamilyLoveBusinessListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(activity, BusinessProcessingActivity.class);
		activity.startActivity(intent);
	}

}
