/*
 * Closes the first-use dialog and records notFirstUse as true in preferences.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

// 对话框关闭
final class FamilyLoveDismissListener implements OnClickListener {
	final FamilyLoveActivity activity;

	FamilyLoveDismissListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.firstUseDialog.cancel();
		// The flag is written only when this button is used.
		activity.preferences.putFlag("notFirstUse", true);
	}
}
