/*
 * Marks a card row as selected in ChangeChirdCardActivity, which keeps the selected position in
 * selectedIndex and that row's select ImageView in cardImage.
 */
package com.branora.app;

import android.view.View;
import android.widget.ImageView;

/**
 * 亲情号码的选择事件。
 *
 */
final class CardSelectClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final CardListAdapter adapter;
	
	/** 用户点击的卡的位置 */
	private final int position;
	
	/** 显示选中卡的 ImageView */
	private final ImageView image;

	/**
	 * 构造函数。
	 * 
	 * @param adapter - 创建该监听器的对象
	 * @param position - 用户点击的卡的位置
	 * @param image - 显示选中卡的 ImageView
	 */
	CardSelectClickListener(CardListAdapter adapter, int position, ImageView image) {
		this.adapter = adapter;
		this.position = position;
		this.image = image;
	}

	@Override
	public final void onClick(View arg0) {
		// Icons swap only when a different row is clicked. At this point cardImage still points at
		// the old row's ImageView, so it is cleared before it is reassigned below.
		if (adapter.activity.selectedIndex != position) {
			this.image.setImageResource(R.drawable.card_selected);
			adapter.activity.cardImage.setImageResource(R.drawable.card_unselect);
		}

		adapter.activity.selectedIndex = position;
		adapter.activity.cardImage = this.image;
	}
}
