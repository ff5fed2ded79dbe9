package com.branora.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The header's clickable left and right areas: highlighted while pressed. */
public class MyLinearLayout extends LinearLayout {

	public MyLinearLayout(Context context) {
		super(context);
		setOnTouchListener(new TouchHighlightListener(this));
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new TouchHighlightListener(this));
	}
}
