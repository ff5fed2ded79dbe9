/*
 * ScrollView whose interception of touch events can be switched off through a public flag. While
 * interceptDisabled is true, every gesture is passed on to its children instead of being taken
 * over for scrolling.
 */
package com.branora.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class Scroll4Gridview extends ScrollView {

	public Scroll4Gridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Scroll4Gridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Scroll4Gridview(Context context) {
		super(context);
	}
	
	/**
	 * Set from outside the class; it stays in effect until a caller resets it to false.
	 */
	public boolean interceptDisabled = false;  

	@Override  
	public boolean onInterceptTouchEvent(MotionEvent ev){  
		if (interceptDisabled) {
			return false;
		}
		else {
			return super.onInterceptTouchEvent(ev);
		}  
	}  
	
}
