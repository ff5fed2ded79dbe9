package com.branora.app.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a tap toggles it, a drag moves the knob and it settles on the nearer side.
 * Only a change made by the user reaches the listener.
 */
public class MySlipSwitch extends View implements View.OnTouchListener {

	private boolean on;
	private boolean dragging;
	private float downX, knobX;
	private ResultCallback listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public MySlipSwitch(Context context) {
		this(context, null);
	}

	public MySlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
	}

	public void setOnChangeListener(ResultCallback listener) {
		this.listener = listener;
	}

	public void setOn(boolean on) {
		this.on = on;
		invalidate();
	}

	public void resetPosition() {
		dragging = false;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float range = getWidth() - getHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			knobX = on ? range : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getX() - downX) > getHeight() / 4f) {
				dragging = true;
			}
			if (dragging) {
				knobX = Math.max(0, Math.min(range, (on ? range : 0) + event.getX() - downX));
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean next = dragging ? knobX > range / 2 : !on;
			boolean changed = next != on;
			dragging = false;
			setOn(next);
			if (changed && listener != null) {
				listener.onResult(next);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			resetPosition();
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		rect.set(0, 0, getWidth(), h);
		paint.setColor(on ? 0xFF4CD964 : 0xFFCCCCCC);
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		float x = dragging ? knobX : on ? getWidth() - h : 0;
		paint.setColor(isEnabled() ? 0xFFFFFFFF : 0xFFEEEEEE);
		canvas.drawCircle(x + h / 2, h / 2, h / 2 - 2, paint);
	}
}
