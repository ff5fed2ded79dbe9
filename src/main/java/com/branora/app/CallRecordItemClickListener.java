/*
 * Tapping a call record calls that row's phone number at once with ACTION_CALL, which needs the
 * CALL_PHONE permission, instead of opening the dialer.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CallRecordItemClickListener implements AdapterView.OnItemClickListener {
	final CallRecordActivity activity;

	CallRecordItemClickListener(CallRecordActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The list position indexes activity.records directly.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ ((Map<String, String>) this.activity.records.get(position))
						.get("phone")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.activity.startActivity(intent);
	}
}
