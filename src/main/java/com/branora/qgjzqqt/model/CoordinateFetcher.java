/*
 * Fetches a set of map points and splits them into parallel latitude and longitude lists.
 * fetchCoordinates builds the request from the client token plus appKey and appSecret, which must
 * be set beforehand through their setters. In demo mode it uses a fixed response instead of the
 * network. parseCoordinates then reads the '@'-separated points, each written as
 * "longitude!latitude", and records how many there were in pointCount.
 */
package com.branora.qgjzqqt.model;

import android.content.Context;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CoordinateFetcher {
	protected int pointCount;
	protected String appKey;
	protected String appSecret;

	/**
	 * Appends to the caller's lists rather than clearing them, one Double per point, in response
	 * order. Returns -1 when the payload is empty, and then pointCount keeps its old value.
	 */
	private int parseCoordinates(String response, List latitudes,
		List longitudes) {
		int result = 0;
		String data = ResultParser.extractPayloadStrict(response);
		if (!"".equals(data)) {
			String points[] = data.split("@");
			pointCount = points.length;
			List coords = new ArrayList();
			for (int i = 0; i < pointCount; i++) {
				Map coord = new HashMap();
				String fields[] = points[i].split("!");
				// Within a point the longitude comes first, so "120.5!30.2" puts 120.5 in
				// Longitude and 30.2 in Latitude.
				coord.put("Longitude", fields[0]);
				coord.put("Latitude", fields[1]);
				coords.add(coord);
			}

			String lat;
			String lon;
			for (Iterator iterator = coords.iterator(); iterator.hasNext(); longitudes
				.add(Double.valueOf(Double.parseDouble(lon)))) {
				Map coord = (Map) iterator.next();
				lat = coord.get("Latitude") != null ? (String) coord
					.get("Latitude") : "";
				lon = coord.get("Longitude") != null ? (String) coord
					.get("Longitude") : "";
				latitudes.add(Double.valueOf(Double.parseDouble(lat)));
			}

		} else {
			result = -1;
		}
		return result;
	}

	public final int getPointCount() {
		return pointCount;
	}

	public final int fetchCoordinates(List latitudes, List longitudes,
		Context ctx) {
		String resp = null;
		String param = (new StringBuilder(String.valueOf(HttpApiClient
			.getInstance().getToken()))).append("@").append(appKey).append("@")
			.append(appSecret).toString();
		PreferenceStore prefs = new PreferenceStore(ctx);
		// The "isexperience" preference flag selects demo mode, which makes no request.
		if (!prefs.getFlag("isexperience")) {
			resp = HttpApiClient.getInstance().postWithRetry(
				31, param);
		} else {
			// Demo mode uses a fixed set of points
			String mockData = "[201402141706530,32,119.351494!26.090609@119.353494!26.091861@119.355494!26.090609@119.357494!26.091861@119.359494!26.090609@119.361494!26.091861@119.363494!26.090609@119.365494!26.093061]";
			resp = mockData;
		}
		// -1 means there was no response and -2 a response with fewer than three comma-separated
		// parts; otherwise the parse result is returned.
		if (resp == null)
			return -1;
		else if (resp.split(",").length < 3)
			return -2;
		return parseCoordinates(resp, latitudes, longitudes);
	}

	public final void setAppKey(String s) {
		appKey = s;
	}

	public final void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
}
