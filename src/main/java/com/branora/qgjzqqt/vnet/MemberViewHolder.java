/*
 * Holds the three views of one member row, so MemberListAdapter can skip findViewById on recycled
 * rows.
 */
package com.branora.qgjzqqt.vnet;

import android.widget.ImageView;
import android.widget.TextView;

final class MemberViewHolder {// 性能优化，列表项显示信息
	
	final VnetHomeActivity activity;
	
	ImageView imageView;// 指示图标
	TextView relationText;// 家庭成员关系
	TextView numberText;// 家庭成员号码
	
	MemberViewHolder(VnetHomeActivity a){
		activity = a;
	}
}
