/*
 * Starts a drag on a DragGrid when an item is long-pressed, writing the drag's positions and sizes
 * into the grid's shared fields. It shows the pressed child's delete image and snapshots the child
 * as a bitmap. It then calls the grid's hover, dragged and rearranged steps in that order.
 */
package com.branora.app.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.branora.app.R;

final class DragItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final DragGrid grid;

	DragItemLongClickListener(DragGrid grid) {
		this.grid = grid;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		
		// A long press on the last adapter item never starts a drag.
		if (position != grid.adapter.getCount() - 1) {
			this.grid.targetPosition = position;

			grid.currentPosition = position;

			grid.startPosition = position;
			// getChildAt indexes visible children only, so the first visible position is
			// subtracted from the adapter position.
			grid.parentView = ((ViewGroup) this.grid.getChildAt(grid.currentPosition
					- this.grid.getFirstVisiblePosition()));

			if (!grid.startPending) {
				grid.itemHeight = (this.grid.parentView.getHeight() / 2);

				grid.itemWidth = (this.grid.parentView.getWidth() / 2);
				grid.scrollSnapshot = this.grid.getCount();
				int j = grid.scrollSnapshot / grid.columnCount;
                    
				// Example: 10 items in 4 columns give j=2, rowOffset 2 and extraOffset 3.
				// invalidPosition is then 10-1-2=7 and hoverPosition is 4*(3-1)=8. With 3 items,
				// invalidPosition is 2 and hoverPosition is 0.
				grid.rowOffset = (this.grid.scrollSnapshot % grid.columnCount);

				grid.extraOffset = (this.grid.rowOffset != 0 ? j + 1 : j);
				if (grid.scrollSnapshot < grid.columnCount) {
					grid.invalidPosition = (this.grid.scrollSnapshot - 1);
				} else {
					grid.invalidPosition = (this.grid.scrollSnapshot - 1 - grid.rowOffset);
				}

				grid.hoverPosition = (grid.columnCount * (grid.extraOffset - 1));

				grid.animateDrag();
			}

			// hoverX takes the top of child invalidPosition unless that child is the pressed item.
			if ((grid.invalidPosition != grid.currentPosition && grid.currentPosition != AdapterView.INVALID_POSITION)) {
				grid.hoverX = this.grid.getChildAt(grid.invalidPosition)
						.getTop();
			}

			if ((grid.hoverPosition != grid.currentPosition && grid.currentPosition != AdapterView.INVALID_POSITION)) {
				grid.hoverY = this.grid.getChildAt(grid.hoverPosition)
						.getTop();
			} else {
				// -1 marks that there is no hover row to measure.
				grid.hoverY = -1;
			}
			grid.sourceView = grid.parentView;

			((ImageView) this.grid.sourceView.findViewById(R.id.del_img))
					.setVisibility(View.VISIBLE);

			// Dropping the old cache before enabling a new one makes the bitmap include the delete
			// icon just made visible; background colour 0 is transparent.
			grid.sourceView.destroyDrawingCache();

			grid.sourceView.setDrawingCacheEnabled(true);

			grid.sourceView.setDrawingCacheBackgroundColor(0);

			grid.hover(DragGrid.getBitmapFromView(grid.sourceView));

			grid.dragged();

			grid.isLocked = false;

			grid.rearranged();
		}

		// Reports the long press as not consumed.
		return false;
	}
}
