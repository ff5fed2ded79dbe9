package com.branora.app;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 智能卡列表布局管理类。
 *
 */
final class CardViewHolder {

	// 卡选择区域的布局
	RelativeLayout imageLayout;
	
	// 卡文字内容的布局
	RelativeLayout textLayout;
	
	// 卡设备类型的图标
	ImageView terminalImage;
	
	// 卡选择的图标
	ImageView selectImage;
	
	// 卡的昵称显示项
	TextView nameText;
	
	// 卡的手机号码显示项
	TextView phoneText;
	
	// 创建该布局的 Activity 对象
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该布局的 Activity 对象
	 */
	CardViewHolder(ChangeChirdCardActivity activity) {
		// CardListAdapter fills these fields once per inflated row and reuses them through the
		// view tag.
		this.activity = activity;
	}
}
