/*
 * Saves the card choice on ChangeChirdCardActivity. A SaveCardTask runs only when selectedIndex
 * differs from the index held by appState. If they match, nothing is sent and the success toast
 * shows at once.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

/**
 * 设置 card 卡事件监听器。
 *
 */
final class SaveCardClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	SaveCardClickListener(ChangeChirdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.selectedIndex != activity.appState.getSelectedIndex()) {
			// 显示加载界面
			SaveCardTask saveCardTask = new SaveCardTask(activity);
			saveCardTask.execute(new String[0]);
		} else {
			Toast.makeText(activity.getApplicationContext(), "保存成功！",
					Toast.LENGTH_SHORT).show();
		}
	}

}
