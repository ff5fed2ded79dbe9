/*
 * Restyles the built-in zoom controls of a Baidu MapView. setupZoomButtons turns the controls on,
 * finds the zoom-in and zoom-out buttons by ids looked up by name, and replaces their backgrounds
 * with the app's selectors. The object that getInstance returns holds no state, and
 * setupZoomButtons is static.
 */
package com.branora.qgjzqqt.net;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.mapapi.map.MapView;
import com.branora.app.R;

public final class MapZoomHelper {

    private static MapZoomHelper instance;

    public static MapZoomHelper getInstance() {
        if (instance == null) {
            instance = new MapZoomHelper();
        }
        return instance;
    }

    public static void setupZoomButtons(Context context, MapView mapView) {
        mapView.setBuiltInZoomControls(true);
        View zoomControls = mapView.getZoomControls();

        // If the looked-up id names no view inside the controls, findViewById returns null and the
        // next call throws NullPointerException.
        ImageButton zoomInBtn = (ImageButton) zoomControls
                .findViewById(ResourceIdLookup.getInstance().getIdentifier("zoomIn"));
        zoomInBtn.setBackgroundDrawable(
                context.getResources().getDrawable(R.drawable.enlarge_selector));
        zoomInBtn.setPadding(0, 0, 0, 10);

        ImageButton zoomOutBtn = (ImageButton) zoomControls
                .findViewById(ResourceIdLookup.getInstance().getIdentifier("zoomOut"));
        zoomOutBtn.setBackgroundDrawable(
                context.getResources().getDrawable(R.drawable.narrow_selector));
    }
}
