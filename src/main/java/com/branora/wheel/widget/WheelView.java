/*
 * Draws the adapter's rows in a vertical list centred on the current item, and lets a drag move
 * that item. onMeasure takes the row height and width from row 0 and asks for visibleItems rows.
 * onDraw refills one shared itemView for each visible row and translates it by the row's distance
 * from the current item plus the drag offset. It then paints the shadows above and below the
 * middle band and the foreground over it. onTouchEvent collects finger movement in offset and
 * turns it into whole-row steps of currentItem.
 */
package com.branora.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branora.wheel.widget.adapters.WheelTextAdapter;

/**
 * A vertical picker: the adapter's rows drawn around the current item, which sits in the middle
 * band; dragging up or down moves the current item one row at a time.
 */
public class WheelView extends View {

	private int visibleItems = 5;
	private int currentItem;
	/**
	 * Starts at 1, and onMeasure never sets it below 1, so the division in onDraw cannot be by
	 * zero.
	 */
	private int itemHeight = 1;
	/**
	 * lastY is the previous event's y. offset is the dragged distance not yet turned into whole
	 * rows.
	 */
	private float lastY, offset;
	private Drawable background, foreground;
	private GradientDrawable topShadow, bottomShadow;
	private WheelTextAdapter adapter;
	private View itemView;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
	}

	public void setWheelBackground(int resId) {
		background = getContext().getDrawable(resId);
	}

	public void setWheelForeground(int resId) {
		foreground = getContext().getDrawable(resId);
	}

	/** The shadow fades from the first colour at the top and bottom edges to the last one. */
	public void setShadowColor(int start, int middle, int end) {
		int[] colors = { start, middle, end };
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
	}

	public void setViewAdapter(WheelTextAdapter adapter) {
		this.adapter = adapter;
		itemView = null;
	}

	public void setCurrentItem(int index) {
		// Clamps into 0..count-1. With 10 items, 12 becomes 9 and -3 becomes 0. With an empty
		// adapter it gives 0.
		currentItem = Math.max(0, Math.min(index, adapter.getItemCount() - 1));
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		if (adapter != null && adapter.getItemCount() > 0) {
			itemView = adapter.getItem(0, itemView, null);
			itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			// Every row is taken to be as tall as row 0. The wanted width is twice row 0's natural
			// width.
			itemHeight = Math.max(1, itemView.getMeasuredHeight());
			width = itemView.getMeasuredWidth() * 2;
		}
		// With 5 rows of 40 px the view asks for 200 px. resolveSize lets the parent's spec cap
		// that height or fix it.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// top is where the middle band starts. With h=200 and itemHeight=40, top=80, so the band
		// spans 80..120.
		int w = getWidth(), h = getHeight(), top = (h - itemHeight) / 2;
		if (background != null) {
			background.setBounds(0, 0, w, h);
			background.draw(canvas);
		}
		if (adapter != null) {
			// These rows fill the space above and below the band, with two spare rows for items
			// sliding in during a drag. With top=80 and itemHeight=40, rows=4, so items
			// currentItem-4..currentItem+4 are drawn.
			int rows = top / itemHeight + 2;
			for (int i = currentItem - rows; i <= currentItem + rows; i++) {
				if (i < 0 || i >= adapter.getItemCount()) {
					continue;
				}
				itemView = adapter.getItem(i, itemView, null);
				itemView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
				itemView.layout(0, 0, w, itemHeight);
				canvas.save();
				// save and restore keep each row's translation from adding to the next one.
				canvas.translate(0, top + (i - currentItem) * itemHeight + offset);
				itemView.draw(canvas);
				canvas.restore();
			}
		}
		// setShadowColor is the only place the shadows are built, and it builds both at once, so a
		// top shadow means a bottom one exists.
		if (topShadow != null) {
			topShadow.setBounds(0, 0, w, top);
			topShadow.draw(canvas);
			bottomShadow.setBounds(0, top + itemHeight, w, h);
			bottomShadow.draw(canvas);
		}
		if (foreground != null) {
			foreground.setBounds(0, top, w, top + itemHeight);
			foreground.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			// A drag down past half a row steps to the previous item and gives back one row's
			// height. For example, with itemHeight 40, offset 25 becomes the previous item with
			// offset -15. The loop lets one fast move pass several rows, and it stops at item 0.
			while (offset > itemHeight / 2f && currentItem > 0) {
				currentItem--;
				offset -= itemHeight;
			}
			while (offset < -itemHeight / 2f && currentItem < adapter.getItemCount() - 1) {
				currentItem++;
				offset += itemHeight;
			}
			break;
		// Up, cancel and other actions drop the partial drag, so the current item settles in the
		// band.
		default:
			offset = 0;
		}
		// Also recorded on down, so the first move is measured from the touch point.
		lastY = event.getY();
		invalidate();
		return true;
	}
}
