package com.branora.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.UserProfile;

/**
 * 设置 card 卡的亲情列表显示。
 *
 */
final class CardListAdapter extends BaseAdapter {

	/** 创建该列表的 Activity 对象 */
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该列表的 Activity 对象
	 */
	CardListAdapter(ChangeChirdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Positions in this list index directly into activity.cards.
		return activity.cards.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CardViewHolder holder = null;
		// Row views are looked up once at inflate time and then reused through the tag.
		if (convertView == null) {
			holder = new CardViewHolder(activity);
			LayoutInflater factory = LayoutInflater.from(activity.getApplicationContext());
			convertView = factory.inflate(R.layout.item4changechildcard, null);

			holder.selectImage = (ImageView) convertView.findViewById(R.id.terminal_select);
			holder.nameText = (TextView) convertView.findViewById(R.id.terminal_name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.terminal_phone);
			holder.terminalImage = (ImageView) convertView.findViewById(R.id.terminalimg);
			holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.text_layout);
			holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		// The row's own ImageView is kept so CardSelectClickListener marks this row.
		final ImageView selectImage = holder.selectImage;

		int iconId;
		// A region ID found in deviceIconMap selects the icon. Otherwise login state picks the "APP" or
		// "TEMP" entry.
		if (activity.deviceIconMap.get(
				((UserProfile) activity.cards.get(position)).getRegionId()) == null) {
			if (((UserProfile) activity.cards.get(position)).getLoggedIn()) {
				iconId = (Integer) activity.deviceIconMap.get("APP");
			} else {
				iconId = (Integer) activity.deviceIconMap.get("TEMP");
			}
		} else {
			iconId = (Integer) activity.deviceIconMap.get(
					((UserProfile) activity.cards.get(position)).getRegionId().toUpperCase());
		}

		// iconId is unboxed from the Integer in deviceIconMap.
		holder.terminalImage.setImageResource(iconId);
		// The name field shows the phone number, and the phone field shows the user ID.
		holder.nameText.setText(((UserProfile) activity.cards.get(position)).getPhoneNumber());
		holder.phoneText.setText(((UserProfile) activity.cards.get(position)).getUserId());
		// The selected row sets its image and every other row clears it, since rows are recycled.
		// The selected ImageView is stored so a later selection can clear it.
		if (activity.selectedIndex == position) {
			selectImage.setImageResource(R.drawable.card_selected);
			activity.cardImage = selectImage;
		} else {
			selectImage.setImageResource(R.drawable.card_unselect);
		}

		// 点击图标区域选中该卡
		holder.imageLayout.setOnClickListener(new CardSelectClickListener(this, position, selectImage));

		// 点击文字区域进入子卡信息界面
		holder.textLayout.setOnClickListener(new ChildInfoClickListener(this, position));
		return convertView;
	}
}
