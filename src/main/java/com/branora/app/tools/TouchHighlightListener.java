/*
 * Gives a view pressed feedback: touch down paints a darker blue background, and release or cancel
 * restores the lighter blue.
 */
package com.branora.app.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements View.OnTouchListener {

    final MyLinearLayout layout;

    TouchHighlightListener(MyLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            v.setBackgroundColor(Color.parseColor("#2484D3"));
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            v.setBackgroundColor(Color.parseColor("#3995E1"));
            break;
        default:
            break;
        }
        // Returning false leaves the touch unconsumed, so the view's own handling and click
        // listeners still run.
        return false;
    }

}
