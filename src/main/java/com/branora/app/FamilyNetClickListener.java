/*
 * Home screen tile handler that starts VnetFamilyActivity from WelcomeMainActivity with an
 * explicit intent. The clicked view itself is not used.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.qgjzqqt.vnet.VnetFamilyActivity;

/**
 * The home screen's family network tile.
 */
final class FamilyNetClickListener implements View.OnClickListener {
	FamilyNetClickListener(final WelcomeMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.startActivity(new Intent(this.activity, VnetFamilyActivity.class));
	}

	final WelcomeMainActivity activity;
}
