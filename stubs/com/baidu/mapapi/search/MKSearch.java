// Stand-in for the map SDK's search (the old map SDK is not served, and there is no map data): a
// reverse geocode answers type 1 with an address made from the point itself; a walking search
// answers one plan whose route runs straight from the start node to the end node, or error 4
// when a node has no point. Results go through com.baidu.platform.comapi.b.c on the main thread.
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.b.b_2;
import com.baidu.platform.comapi.b.d;
import com.baidu.platform.comapi.b.e;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MKSearch {
    private static final int ADDRESS = 11, WALKING = 20;
    private final Map<Integer, String> results = new HashMap<>();
    private e events;

    public boolean init(BMapManager manager, final MKSearchListener listener) {
        events = new e(new b_2() {
            @Override
            public void a(int error) {
                listener.onGetWalkingRouteResult(null, error);
            }

            @Override
            public void a(String address) {
                MKAddrInfo info = new MKAddrInfo();
                info.type = 1;
                info.strAddr = address;
                listener.onGetAddrResult(info, 0);
            }

            @Override
            public void f(String route) {
                String[] e6 = route.split(",");
                GeoPoint start = new GeoPoint(Integer.parseInt(e6[0]), Integer.parseInt(e6[1]));
                GeoPoint end = new GeoPoint(Integer.parseInt(e6[2]), Integer.parseInt(e6[3]));
                MKRoute walk = new MKRoute();
                walk.customizeRoute(start, end, new GeoPoint[][] { { start, end } });
                listener.onGetWalkingRouteResult(new MKWalkingRouteResult(walk), 0);
            }
        }, new d() {
            @Override
            public String b(int type) {
                synchronized (results) {
                    return results.get(type);
                }
            }
        });
        return true;
    }

    public int setTransitPolicy(int policy) {
        return 0;
    }

    public int reverseGeocode(GeoPoint point) {
        return post(ADDRESS, String.format(Locale.ROOT, "北纬%.6f度，东经%.6f度附近",
                point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6), 0);
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (start.pt == null || end.pt == null) {
            return post(WALKING, null, 4);
        }
        return post(WALKING, start.pt.getLatitudeE6() + "," + start.pt.getLongitudeE6() + ","
                + end.pt.getLatitudeE6() + "," + end.pt.getLongitudeE6(), 0);
    }

    private int post(int type, String result, int error) {
        synchronized (results) {
            results.put(type, result);
        }
        events.obtainMessage(2000, type, error).sendToTarget();
        return 0;
    }
}
