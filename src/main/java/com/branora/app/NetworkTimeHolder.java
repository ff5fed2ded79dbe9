/*
 * Keeps a time row's text view and delete button so that NetworkTimesAdapter can reuse a recycled
 * row without looking them up again.
 */
package com.branora.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NetworkTimeHolder {

	/**	所属的NetworkActivity.
	 * */
	final NetworkActivity activity;

	public NetworkTimeHolder(NetworkActivity activity) {
		this.activity = activity;
	}

	/**	时间段文本框.
	 * */
	public TextView timeText;

	/**	取消按钮.
	 * */
	public RelativeLayout cancelButton;

}
