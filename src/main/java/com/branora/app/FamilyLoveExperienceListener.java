/*
 * Enters experience mode. It sets the isexperience flag, shows a loading dialog, then runs
 * cardService.checkStatus on the calling thread. The resulting step goes to the activity's handler
 * as the message's what value.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.branora.app.tools.PublicMethod;

final class FamilyLoveExperienceListener implements OnClickListener {

	final FamilyLoveActivity activity;

	FamilyLoveExperienceListener(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.preferences.putFlag("isexperience", true);
		// The dialog is kept in progressDialog so the handler can dismiss it.
		activity.progressDialog = PublicMethod.showLoadingDialog(activity);
		final int step = activity.cardService.checkStatus(activity);
		activity.handler.sendEmptyMessage(step);
	}
}
