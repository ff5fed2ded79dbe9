/*
 * Shows a full-screen popup built from the load_progress layout, centred over a view of the given
 * activity. The popup closes through dismiss() or its cancel text. getInstance hands out one
 * shared object. Each show() replaces popupWindow with a new window, so dismiss() reaches only the
 * most recent one.
 */
package com.branora.app.tools;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branora.app.R;

public final class LoadingDialog {
    
    private static LoadingDialog instance ;
    
    PopupWindow popupWindow;
    
    public static LoadingDialog getInstance() {
        if(instance == null){
            instance = new LoadingDialog();
        }
        return instance;
    }

    public final void show(Activity activity, int resId) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.load_progress, null);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(new CancelClickListener(this));
        this.popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // With focus and a background drawable set, the Back key closes the popup.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setAnimationStyle(R.style.animation);
        // resId must name a view already attached in the activity's layout, because showAtLocation
        // uses it as the anchor.
        View parentView = activity.findViewById(resId);
        this.popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public final void dismiss() {
        if (this.popupWindow != null)
            this.popupWindow.dismiss();
    }

}
