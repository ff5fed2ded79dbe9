// Stand-in for the map SDK's route overlay (the old map SDK is not served): the route's points
// joined by a line, with the start and end markers standing on its ends.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RouteOverlay extends Overlay {
    private MKRoute route;
    private Drawable startMarker, endMarker;

    /**
     * Both arguments are ignored in this stub, unlike the SDK's overlay, which is built for the
     * given map view; here draw is handed the map view on each call instead.
     */
    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }

    public void setStMarker(Drawable marker) {
        startMarker = marker;
    }

    public void setEnMarker(Drawable marker) {
        endMarker = marker;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xC03995E1);
        paint.setStrokeWidth(6);
        for (GeoPoint[] part : route.getArrayPoints()) {
            for (int i = 1; i < part.length; i++) {
                Point a = mapView.toPixels(part[i - 1]), b = mapView.toPixels(part[i]);
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        drawMarker(canvas, mapView, startMarker, route.getStart());
        drawMarker(canvas, mapView, endMarker, route.getEnd());
    }

    private static void drawMarker(Canvas canvas, MapView mapView, Drawable marker, GeoPoint point) {
        if (marker != null) {
            Point p = mapView.toPixels(point);
            marker.setBounds(p.x - marker.getIntrinsicWidth() / 2, p.y - marker.getIntrinsicHeight(),
                    p.x + marker.getIntrinsicWidth() / 2, p.y);
            marker.draw(canvas);
        }
    }
}
