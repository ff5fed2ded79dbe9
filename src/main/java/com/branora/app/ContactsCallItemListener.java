package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

// 设置通讯录条目的点击监听事件(呼叫)
final class ContactsCallItemListener implements OnItemClickListener {
	final ContactsActivity activity;

	ContactsCallItemListener(final ContactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rows without a phone, such as the empty-list placeholder and the footers, are skipped.
	 * ACTION_CALL places the call directly and needs the CALL_PHONE permission.
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// 启动拨号程序，无号码的条目不拨打
		if (position < activity.items.size()
				&& ((Map) activity.items.get(position)).get("phone") != null) {
			final Intent callIntent = new Intent(
					Intent.ACTION_CALL, Uri.parse("tel:"
							+ ((Map) activity.items.get(position))
									.get("phone")));
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(callIntent);
		}
	}
}
