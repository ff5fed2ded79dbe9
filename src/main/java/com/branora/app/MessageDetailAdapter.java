/*
 * Fills message-detail rows through SimpleAdapter's key-to-view mapping, then sets phone, time and
 * text again from the activity's message list at the same position. For sent messages, the phone
 * shown is the number of the user profile whose id equals the repository token.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branora.qgjzqqt.model.UserProfile;

import java.util.List;
import java.util.Map;

final class MessageDetailAdapter extends SimpleAdapter {

	final MessageDetialActivity activity;

	MessageDetailAdapter(MessageDetialActivity activity,
			Context context,
			List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.item4message_detail, from, to);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Map<String, String> map = this.activity.messages.get(position);
		TextView phone = (TextView) view.findViewById(R.id.phone);
		TextView time = (TextView) view.findViewById(R.id.time);
		TextView content = (TextView) view.findViewById(R.id.context);
		// Sent rows show the matching profile's number, rows of type 未发 keep the phone text
		// SimpleAdapter bound, and every other type shows the map's own phone value.
		if ("已发".equals(map.get("type"))) {
			List<UserProfile> users = this.activity.userManager.getResults();
			for (UserProfile profile : users) {
				if (this.activity.messageRepository.getToken().equals(profile.getUserId())) {
					phone.setText(profile.getPhoneNumber());
				}
			}
		} else if (!"未发".equals(map.get("type"))) {
			phone.setText(map.get("phone"));
		}
		time.setText(map.get("time"));
		content.setText(map.get("context"));
		return view;
	}

}
