/*
 * Builds a two-button confirmation dialog from a custom layout and provides a static helper that
 * shows it as the app's exit prompt. showExitDialog stores the new dialog in the static current
 * field, and both the OK and cancel listeners read that field to dismiss it. Only the most
 * recently shown dialog is reachable that way. Text and click handlers go onto the layout's own
 * views through the setters, not onto Dialog's built-in title or buttons.
 */
package com.branora.app.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branora.app.R;

public final class ExitConfirmDialog extends Dialog {
	/**
	 * Written by showExitDialog and read by DismissListener and ExitConfirmListener.
	 */
	static ExitConfirmDialog current;

	private TextView titleView, messageView, positiveText, negativeText;

	/**
	 * Click handlers attach to these whole layouts, so a tap anywhere in a button's area counts.
	 */
	private LinearLayout positiveLayout, negativeLayout;

	public ExitConfirmDialog(Context context) {
		super(context, R.style.CustomDialog);

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_normal_layout, null);

		// Fixes the content width at 240 pixels, and the height follows the content.
		view.setLayoutParams(new LinearLayout.LayoutParams(240,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		this.titleView = (TextView) view.findViewById(R.id.title);

		this.messageView = (TextView) view.findViewById(R.id.message);

		this.positiveLayout = (LinearLayout) view
				.findViewById(R.id.positiveView);

		this.negativeLayout = (LinearLayout) view
				.findViewById(R.id.negativeView);

		this.positiveText = (TextView) view.findViewById(R.id.positiveTV);

		this.negativeText = (TextView) view.findViewById(R.id.negativeTV);

		super.setContentView(view);
	}

	public static void showExitDialog(Activity activity) {
		current = new ExitConfirmDialog(activity);

		current.setTitle(R.string.friendlyReminder);

		// Asks whether to exit the program, under OK and Cancel labels.
		current.setMessage("您是否确认退出程序？");
		
		current.setPositiveText("确定");
		current.setNegativeText("取消");
		
		// OK runs the full exit sequence in ExitConfirmListener; Cancel only dismisses the dialog.
		current.setPositiveListener(new ExitConfirmListener(activity));

		current.setNegativeListener(new DismissListener());
		
		current.show();
	}

	
	public final void setPositiveListener(View.OnClickListener listener) {
		positiveLayout.setOnClickListener(listener);
	}

	
	public final void setMessage(int resId) {
		messageView.setText(resId);
	}

	public final void setMessage(String text) {
		messageView.setText(text);
	}
	
	public final void setNegativeListener(View.OnClickListener listener) {
		negativeLayout.setOnClickListener(listener);
	}
	
	public final void setTitleText(String title) {
		titleView.setText(title);
	}

	public final void setPositiveText(String text) {
		positiveText.setText(text);
	}

	public final void setNegativeText(String text) {
		negativeText.setText(text);
	}

	/**
	 * Writes into the layout's title view instead of the window title; setTitleText does the same for
	 * a string.
	 */
	@Override
	public final void setTitle(int resId) {
		titleView.setText(resId);
	}
}
