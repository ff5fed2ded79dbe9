package com.branora.app;

import android.widget.ImageView;
import android.widget.TextView;

import com.branora.app.tools.SlipSwitch4Conflict;

/**
 * Views of one menu row, kept in the row's tag so recycled rows skip the lookups.
 */
public final class MenuItemHolder {

	/**	对应的MenuSettingAdapter.
	 * */
	final MenuSettingAdapter adapter;

	public MenuItemHolder(MenuSettingAdapter adapter) {
		this.adapter = adapter;
	}

	/**	图标控件.
	 * */
	public ImageView    icon;

	/**	标题控件.
	 * */
	public TextView   label;

	/**	滑动开关控件.
	 * */
	public SlipSwitch4Conflict toggle;
}
