// Stand-in for the map SDK's bubble (the old map SDK is not served): a map shows one bubble, so
// showPopup puts this one among the map's overlays in place of any other, its bitmaps drawn side
// by side above the point, raised by yOffset pixels; hidePop takes it off.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
    private final MapView mapView;
    private final PopupClickListener listener;
    private Bitmap[] bitmaps;
    private GeoPoint point;
    private int yOffset, width, height;

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
        this.bitmaps = bitmaps;
        this.point = point;
        this.yOffset = yOffset;
        width = height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                width += bitmap.getWidth();
                height = Math.max(height, bitmap.getHeight());
            }
        }
        for (int i = mapView.getOverlays().size() - 1; i >= 0; i--) {
            if (mapView.getOverlays().get(i) instanceof PopupOverlay) {
                mapView.getOverlays().remove(i);
            }
        }
        mapView.getOverlays().add(this);
        mapView.refresh();
    }

    public void hidePop() {
        mapView.getOverlays().remove(this);
        mapView.refresh();
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Point p = mapView.toPixels(point);
        int x = p.x - width / 2;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x, p.y - yOffset - bitmap.getHeight(), null);
                x += bitmap.getWidth();
            }
        }
    }

    @Override
    boolean tap(float x, float y, MapView mapView) {
        Point p = mapView.toPixels(point);
        int left = p.x - width / 2;
        if (x < left || x >= left + width || y < p.y - yOffset - height || y >= p.y - yOffset) {
            return false;
        }
        listener.onClickedPopup((int) ((x - left) * bitmaps.length / width));
        return true;
    }
}
