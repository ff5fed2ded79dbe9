// Stand-in for the map SDK's graphics overlay (the old map SDK is not served): draws its graphics'
// circles.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay extends Overlay {
    private final List<Graphic> graphics = new ArrayList<>();

    public GraphicsOverlay(MapView mapView) {
    }

    public long setData(Graphic graphic) {
        graphics.add(graphic);
        return graphics.size();
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Graphic graphic : graphics) {
            paint.setColor(graphic.symbol.argb);
            paint.setStyle(graphic.symbol.status == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(graphic.symbol.lineWidth);
            // Only circles are drawn, at a scale linear in degrees; the SDK's graphics also draw
            // lines and polygons.
            Point p = mapView.toPixels(graphic.geometry.center);
            canvas.drawCircle(p.x, p.y, (float) (graphic.geometry.radius * mapView.pixelsPerMeter()), paint);
        }
    }
}
