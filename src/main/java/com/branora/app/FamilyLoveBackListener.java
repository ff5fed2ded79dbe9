/*
 * Sends the back control's click to onBackPressed, so it acts like the system back key.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

final class FamilyLoveBackListener implements OnClickListener {

	final FamilyLoveActivity activity;

	FamilyLoveBackListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
