package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class HotlineCallListener implements View.OnClickListener {

	final SettingHotlineListener owner;

	HotlineCallListener(SettingHotlineListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials the kfrx_phone number straight away and needs the CALL_PHONE
		// permission. The dialog is closed afterwards.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ owner.activity.getApplicationContext().getResources().getString(R.string.kfrx_phone)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.activity.startActivity(intent);
		owner.activity.helper.cancel();
	}
}
