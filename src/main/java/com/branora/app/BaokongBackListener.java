/*
 * Back button for BaokongActivity; it acts like the system back key by calling onBackPressed.
 */
package com.branora.app;

import android.view.View;

final class BaokongBackListener implements View.OnClickListener {
	final BaokongActivity activity;

	BaokongBackListener(BaokongActivity baokongActivity) {
		this.activity = baokongActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
