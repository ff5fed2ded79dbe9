/*
 * Row adapter for VnetHomeActivity's member list. It reads each row from activity.memberList, the
 * same list passed in as data, and fills the row's relation name and mobile number. For a
 * non-owner, only the row whose mobile is their own shows the indicator icon and accepts taps; the
 * owner gets both on every row.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branora.app.R;

import java.util.List;
import java.util.Map;

final class MemberListAdapter extends SimpleAdapter {
	
	final VnetHomeActivity activity;
	
	
	/**
	 * Holder of the row bound most recently. getView reassigns it on every call, so it has meaning
	 * only within one call.
	 */
	MemberViewHolder holder;
	
	MemberListAdapter(VnetHomeActivity a,Context context, List data, String[] from, int[] to) {
		super(context, data, R.layout.item4vnet_build_home, from, to);
		activity = a;
	}

	@Override
	public final View getView(int position,View convertView, ViewGroup parent) {		
		// A row view is inflated only when none is offered for reuse. Its views are looked up once
		// and kept in the tag, and recycled rows take the holder back from there.
		if (convertView == null) {
			LayoutInflater li = LayoutInflater.from(activity.getApplicationContext());
			convertView = li.inflate(R.layout.item4vnet_build_home, null);
			holder = new MemberViewHolder(activity);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.tem);
			holder.relationText = (TextView) convertView
					.findViewById(R.id.memberName);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.memberNum);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		// The icon is reset to invisible first for non-owners, so a recycled row that was visible
		// earlier does not keep the icon.
		if (activity.isOwner) {// 户主可以操作任何成员
			holder.imageView.setVisibility(View.VISIBLE);
		} else {// 非户主只能操作自己的
			holder.imageView.setVisibility(View.INVISIBLE);
			if (((String) ((Map) activity.memberList.get(position)).get("memberMobile"))
					.equals(activity.ownerMobile)) {
				holder.imageView.setVisibility(View.VISIBLE);
			}
		}
		holder.relationText.setText((CharSequence) ((Map) activity.memberList.get(position)).get("realtionName"));
		holder.numberText.setText((CharSequence) ((Map) activity.memberList.get(position)).get("memberMobile"));
		return convertView;
	}
	
	@Override
	public final boolean isEnabled(int position) {// 户主可点击全部，非户主只能点击自己
		// isEnabled applies the same rule to taps, so HomeItemClickListener fires only for rows a
		// non-owner may edit.
		if (activity.isOwner) {
			return true;
		}
		boolean enabled = false;
		if (((String) ((Map) activity.memberList.get(position)).get("memberMobile"))
				.equals(activity.ownerMobile)) {
			enabled = true;
		}
		return enabled;
	}
}
