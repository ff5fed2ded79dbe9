/*
 * Builds a one-button message dialog on a custom layout and provides a static helper that shows
 * the app's standard notice. The constructor wires the button to dismiss this dialog.
 * showInfoDialog replaces that listener with DismissCurrentListener, which closes whatever the
 * static current field holds.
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

public final class InfoDialog extends Dialog {

	/**
	 * Set by showInfoDialog and read by DismissCurrentListener.
	 */
	static InfoDialog current;

	private TextView titleView, messageView, positiveView;

	public InfoDialog(Context context) {
		super(context, R.style.CustomDialog);

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_normal_layout_1, null);

		view.setLayoutParams(new LinearLayout.LayoutParams(240,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		this.titleView = (TextView) view.findViewById(R.id.title);

		this.messageView = (TextView) view.findViewById(R.id.message);

		this.positiveView = (TextView) view.findViewById(R.id.positiveview);

		// This default closes the dialog even when it is shown without showInfoDialog.
		this.positiveView.setOnClickListener(new DismissOnClickListener(this));

		super.setContentView(view);
	}

	public static void showInfoDialog(Activity activity) {

		current = new InfoDialog(activity);

		current.setTitle(R.string.friendlyReminder);

		// The resource id goes straight to messageView, because setMessage takes only a String.
		current.messageView.setText(R.string.lookforward);

		current.setPositiveListener(new DismissCurrentListener());

		current.show();
	}

	public final void setPositiveListener(View.OnClickListener listener) {
		positiveView.setOnClickListener(listener);
	}

	public final void setMessage(String text) {
		messageView.setText(text);
	}

	@Override
	public final void setTitle(int resId) {
		// Fills the layout's title view, not the window title.
		titleView.setText(resId);
	}
}
