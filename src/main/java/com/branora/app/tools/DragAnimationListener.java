/*
 * Locks a DragGrid while its move animation runs. When the tagged animation ends, it moves the
 * adapter item and unlocks the grid.
 */
package com.branora.app.tools;

import android.view.animation.Animation;

final class DragAnimationListener implements Animation.AnimationListener {

	final DragGrid grid;

	DragAnimationListener(DragGrid grid) {
		this.grid = grid;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		
		// Only the animation whose toString matches the grid's animationTag commits the move; any
		// other animation ends without changing positions.
		if (animation.toString().equalsIgnoreCase(this.grid.animationTag)) {

			this.grid.adapter.moveItem(this.grid.startPosition,
					this.grid.targetPosition);

			// The item now sits at the target, so the next move starts from there.
			this.grid.startPosition = this.grid.targetPosition;

			this.grid.isLocked = false;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {

		this.grid.isLocked = true;
	}
}
