/*
 * Builds a dialog with a title, a message, an image and a positive button from its own layout.
 * Callers set the texts, the image and the click handlers through the setters before showing it.
 * Unlike the other dialogs here, it has no static instance and attaches no default listener, so
 * until a listener is set, tapping the button or the image does nothing.
 */
package com.branora.app.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branora.app.R;

public final class PictureDialog extends Dialog {
	private TextView titleView, messageView, positiveView;

	private ImageView imageView;

	public PictureDialog(Context context) {
		super(context, R.style.CustomDialog);

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_pic, null);

		// Fixes the width at 240 pixels, as the other dialogs do.
		view.setLayoutParams(new LinearLayout.LayoutParams(240, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		this.titleView = (TextView) view.findViewById(R.id.title);

		this.messageView = (TextView) view.findViewById(R.id.message);

		this.imageView = (ImageView) view.findViewById(R.id.imageview);

		this.positiveView = (TextView) view.findViewById(R.id.positive);

		super.setContentView(view);

	}

	
	/**
	 * Always shows the fixed icon_call3 drawable, and takes no argument.
	 */
	public final void setImage() {
		imageView.setImageResource(R.drawable.icon_call3);
	}

	public final void setImageListener(View.OnClickListener localOnClickListener) {
		imageView.setOnClickListener(localOnClickListener);
	}

	public final void setMessage(String text) {
		messageView.setText(text);
	}
	 
	public final void setPositiveListener(
			View.OnClickListener listener) {
		positiveView.setOnClickListener(listener);
	}

	@Override
	public final void setTitle(int resId) {
		titleView.setText(resId);
	}
	
}
