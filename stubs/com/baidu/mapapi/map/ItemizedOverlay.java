// Stand-in for the map SDK's itemized overlay (the old map SDK is not served): each item's marker
// is drawn standing on its point (an item without a point is refused); a tap within a marker calls
// onTap with the item's index.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
    private final Drawable marker;
    private final List<OverlayItem> items = new ArrayList<>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(OverlayItem item) {
        if (item.point == null) {
            throw new IllegalArgumentException("an item needs a point");
        }
        items.add(item);
    }

    protected boolean onTap(int index) {
        return false;
    }

    private Rect bounds(OverlayItem item, MapView mapView) {
        Drawable drawable = item.marker != null ? item.marker : marker;
        Point p = mapView.toPixels(item.point);
        int w = Math.max(40, drawable.getIntrinsicWidth()), h = Math.max(40, drawable.getIntrinsicHeight());
        return new Rect(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        for (OverlayItem item : items) {
            Drawable drawable = item.marker != null ? item.marker : marker;
            drawable.setBounds(bounds(item, mapView));
            drawable.draw(canvas);
        }
    }

    @Override
    boolean tap(float x, float y, MapView mapView) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (bounds(items.get(i), mapView).contains((int) x, (int) y)) {
                onTap(i);
                return true;
            }
        }
        return false;
    }
}
