package com.branora.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a WheelView its rows: each row is a TextView showing getItemText(index).
 */
public abstract class WheelTextAdapter {

	protected final Context context;
	private int textColor;
	private float textSize;

	protected WheelTextAdapter(Context context) {
		this.context = context;
	}

	/** Sets the row text style; subclasses call it once their items are ready. */
	protected void initialize() {
		textColor = 0xFF333333;
		textSize = 22;
	}

	public abstract int getItemCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			view.setTextColor(textColor);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			view.setPadding(0, 8, 0, 8);
		}
		view.setText(getItemText(index));
		return view;
	}
}
