package com.branora.app.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Grid whose cells are moved by a long press and a drag: a copy of the pressed cell follows the
 * finger, the cells it passes slide one place, and on release the dropped cell shows its delete
 * mark. The last cell stays in place.
 */
public class DragGrid extends GridView {

	GridDragAdapter adapter;
	String animationTag;
	int startPosition, targetPosition, currentPosition;
	int itemWidth, itemHeight;
	int columnCount = 3;
	int scrollSnapshot, rowOffset, extraOffset, invalidPosition, hoverPosition;
	int hoverX, hoverY;
	boolean isLocked, startPending;
	ViewGroup parentView;
	View sourceView;
	private Scroll4Gridview pendingView;
	private Bitmap hoverBitmap;
	private int touchX, touchY;

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new DragItemLongClickListener(this));
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		super.setAdapter(listAdapter);
		adapter = (GridDragAdapter) listAdapter;
	}

	/** The scroll view around the grid, which must leave the touches to the grid while dragging. */
	public void setPendingView(Scroll4Gridview view) {
		pendingView = view;
	}

	static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	void animateDrag() {
		startPending = true;
		if (pendingView != null) {
			pendingView.interceptDisabled = true;
		}
	}

	void hover(Bitmap bitmap) {
		hoverBitmap = bitmap;
		invalidate();
	}

	void dragged() {
		sourceView.setVisibility(View.INVISIBLE);
	}

	/** The next drawing marks the cell at startPosition for deletion. */
	void rearranged() {
		adapter.startEdit();
		adapter.setSelectedPosition(startPosition);
		adapter.resetFirstLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		touchX = (int) ev.getX();
		touchY = (int) ev.getY();
		if (hoverBitmap == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			moveTo(pointToPosition(touchX, touchY));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			hoverBitmap = null;
			startPending = false;
			if (pendingView != null) {
				pendingView.interceptDisabled = false;
			}
			rearranged();
			adapter.notifyDataSetChanged();
			break;
		}
		return true;
	}

	/** Slides the cells between startPosition and position one place towards startPosition. */
	private void moveTo(int position) {
		if (isLocked || position == INVALID_POSITION || position == startPosition
				|| position == adapter.getCount() - 1) {
			return;
		}
		targetPosition = position;
		adapter.hideDelete();
		int step = targetPosition > startPosition ? 1 : -1;
		Animation last = null;
		for (int i = startPosition + step; i != targetPosition + step; i += step) {
			View from = getChildAt(i - getFirstVisiblePosition());
			View to = getChildAt(i - step - getFirstVisiblePosition());
			last = new TranslateAnimation(0, to.getLeft() - from.getLeft(), 0,
					to.getTop() - from.getTop());
			last.setDuration(300);
			last.setFillAfter(true);
			last.setAnimationListener(new DragAnimationListener(this));
			from.startAnimation(last);
		}
		animationTag = last.toString();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (hoverBitmap != null) {
			canvas.drawBitmap(hoverBitmap, touchX - itemWidth, touchY - itemHeight, null);
		}
	}
}
