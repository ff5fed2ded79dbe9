// Stand-in for the map SDK's symbol (the old map SDK is not served): a surface colour; status 1
// fills, otherwise an outline of the given width.
package com.baidu.mapapi.map;

public class Symbol {
    int argb;
    int status, lineWidth;

    public class Color {
        public int red, green, blue, alpha;
    }

    public void setSurface(Color color, int status, int lineWidth) {
        argb = android.graphics.Color.argb(color.alpha, color.red, color.green, color.blue);
        this.status = status;
        this.lineWidth = lineWidth;
    }
}
