// Stand-in for the map SDK's MapView (the old map SDK is not served, and there are no map tiles):
// a plain view that draws its overlays on a blank ground, the centre in the middle at
// 256 * 2^zoom pixels per 360 degrees. A tap on an item goes to its ItemizedOverlay's onTap (on a
// bubble, to its PopupClickListener); any other tap to onMapClick and the click listener; a long
// press to onMapLongClick.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final GestureDetector gestures;
    private MKMapTouchListener touchListener;
    private ZoomControls zoomControls;
    GeoPoint center = new GeoPoint(0, 0);
    float zoom = 12;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = overlays.size() - 1; i >= 0; i--) {
                    if (overlays.get(i).tap(e.getX(), e.getY(), MapView.this)) {
                        return true;
                    }
                }
                if (touchListener != null) {
                    touchListener.onMapClick(fromPixels(e.getX(), e.getY()));
                }
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onMapLongClick(fromPixels(e.getX(), e.getY()));
                }
            }
        });
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void refresh() {
        postInvalidate();
    }

    /**
     * These bodies are empty here, whereas the SDK's MapView pauses its map rendering on onPause,
     * resumes it on onResume and frees it on destroy.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    public void regMapTouchListner(MKMapTouchListener listener) {
        touchListener = listener;
    }

    public void setBuiltInZoomControls(boolean on) {
        getZoomControls().setVisibility(on ? VISIBLE : GONE);
    }

    public View getZoomControls() {
        if (zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setZoom(zoom + 1);
                }
            });
            zoomControls.setOnZoomOutClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setZoom(zoom - 1);
                }
            });
            addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.RIGHT));
        }
        return zoomControls;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    double pixelsPerMeter() {
        return 256 * Math.pow(2, zoom) / 360 / 111320;
    }

    /**
     * The offset is linear in both axes around the centre, unlike the SDK's Mercator projection,
     * so points far north or south of the centre land on other pixels than the SDK would draw
     * them.
     */
    Point toPixels(GeoPoint point) {
        double scale = 256 * Math.pow(2, zoom) / 360 / 1e6;
        return new Point((int) (getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale),
                (int) (getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale));
    }

    GeoPoint fromPixels(float x, float y) {
        double scale = 256 * Math.pow(2, zoom) / 360 / 1e6;
        return new GeoPoint((int) (center.getLatitudeE6() - (y - getHeight() / 2) / scale),
                (int) (center.getLongitudeE6() + (x - getWidth() / 2) / scale));
    }
}
