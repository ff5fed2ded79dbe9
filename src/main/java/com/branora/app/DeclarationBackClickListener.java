/*
 * The back control closes DeclarationActivity directly with finish rather than through
 * onBackPressed.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

final class DeclarationBackClickListener implements OnClickListener {
	final DeclarationActivity activity;

	DeclarationBackClickListener(final DeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
