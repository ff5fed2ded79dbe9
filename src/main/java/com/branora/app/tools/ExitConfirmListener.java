/*
 * Exits the app when the exit dialog's OK is tapped. It clears app state and stored flags, closes
 * the user database, dismisses the dialog and finishes the activity. System.exit comes last so
 * that the preference writes and the database close happen first.
 */
package com.branora.app.tools;

import android.app.Activity;
import android.view.View;

import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.AppConstants;
import com.branora.qgjzqqt.net.PreferenceStore;

final class ExitConfirmListener implements android.view.View.OnClickListener {

	private final Activity activity;

	ExitConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PreferenceStore preferenceStore = new PreferenceStore(activity);

		AppState.reset();

		preferenceStore.putFlag("isexperience", false);
		// getInstance opens the database if it isn't open, so the close that follows always has a
		// database to close.
		UserDatabase.getInstance(activity);

		UserDatabase.close();

		preferenceStore.putFlag(AppConstants.SESSION_PREF_KEY, false);

		ExitConfirmDialog.current.dismiss();
		activity.finish();

		Commands.resetFlags();

		System.exit(0);
	}
}
