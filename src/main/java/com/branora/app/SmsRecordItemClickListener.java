package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class SmsRecordItemClickListener implements AdapterView.OnItemClickListener {
	final SmsRecordActivity activity;

	SmsRecordItemClickListener(SmsRecordActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, MessageDetialActivity.class);
		// The phone number is read back from the row's own TextView, not from the backing list,
		// and passed as the "phone" extra.
		TextView phoneView = (TextView) v.findViewById(R.id.phone);
		// The loading footer row has no phone view and opens nothing.
		if (phoneView == null) {
			return;
		}
		intent.putExtra("phone", phoneView.getText());
		activity.startActivity(intent);
	} 	
}
