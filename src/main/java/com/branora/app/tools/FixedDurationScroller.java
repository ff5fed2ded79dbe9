/*
 * Scroller with a decelerating interpolator whose scrolls all share one duration, whatever the
 * caller asks for.
 */
package com.branora.app.tools;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

final class FixedDurationScroller extends Scroller {

    public FixedDurationScroller(Context context) {
        // The decelerate interpolator makes each scroll start fast and slow down toward its end.
        super(context, new DecelerateInterpolator());
    }

    // Ignores the requested duration and always scrolls for 600 ms.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 600);
    }

}
