/*
 * Holds one shared, serializable set of session and route values: a session id, a results list, a
 * filter mode, a selected index and seven route fields. getInstance creates the instance lazily,
 * and setInstance can replace it. The static methods reset, parseRoute and submitRoute all work on
 * that shared instance, so getInstance or setInstance must run before them. parseRoute fills the
 * route fields from a server response, and submitRoute sends them back with the session id in a
 * different field order.
 */
package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;

import java.io.Serializable;
import java.util.List;

public final class AppState implements Serializable {
	public String sessionId;
	public List results;
	public String filterMode;
	public boolean enabled;
	private String routeId;
	private String routeName;
	private String stationList;
	private String startTime;
	private String endTime;
	private String lineCode;
	private String extraInfo;
	public int selectedIndex;
	/**
	 * The single shared state. It stays null until getInstance or setInstance runs.
	 */
	private static AppState instance = null;

	public static void setInstance(AppState app) {
		instance = app;
	}

	public static AppState getInstance() {
		if (instance == null)
			instance = new AppState();
		return instance;
	}

	/**
	 * Sets the session and route values back to the constructor defaults, or null where the
	 * constructor sets none; enabled is left as it was.
	 */
	public static void reset() {
		instance.sessionId = "";
		instance.results = null;
		instance.filterMode = "0";
		instance.routeId = null;
		instance.routeName = null;
		instance.stationList = null;
		instance.startTime = null;
		instance.endTime = null;
		instance.lineCode = null;
		instance.extraInfo = null;
		instance.selectedIndex = 0;
	}

	private AppState() {
		enabled = true;
		filterMode = "0";
		selectedIndex = 0;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public final void setSessionId(String s) {
		sessionId = s;
	}

	public final void setResults(List results) {
		this.results = results;
	}

	public final void setFilterMode(String s) {
		filterMode = s;
	}

	public final List getResults() {
		return results;
	}

	public final void setRouteId(String s) {
		routeId = s;
	}

	public final String getFilterMode() {
		return filterMode;
	}

	public final void setLineCode(String s) {
		lineCode = s;
	}

	public final void setStationList(String s) {
		stationList = s;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void setStartTime(String s) {
		startTime = s;
	}

	public final String getRouteName() {
		return routeName;
	}

	public final void setEndTime(String s) {
		endTime = s;
	}

	public final String getRouteId() {
		return routeId;
	}

	public final void setExtraInfo(String s) {
		extraInfo = s;
	}

	public final String getLineCode() {
		return lineCode;
	}

	public final String getStationList() {
		return stationList;
	}

	public final String getStartTime() {
		return startTime;
	}

	public final String getEndTime() {
		return endTime;
	}

	public final String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * Reads the text between the last ',' and the first ']', so "[t,n,x@r@name@s@a@b@c@d]" gives
	 * eight '@' fields, and field 0 is ignored. Returns 0 once all seven route fields are set.
	 * Returns -2 when the text is empty or has fewer than eight fields, and then the old values
	 * stay.
	 */
	public static int parseRoute(String resp) {
		int result = -2;
		String data = resp.substring(resp.lastIndexOf(",") + 1, resp
			.indexOf("]"));
		if (!"".equals(data)) {
			// The limit of 8 keeps any further '@' inside extraInfo.
			String fields[] = data.split("@", 8);
			if (fields.length >= 8) {
				instance.routeId = fields[1];
				instance.routeName = fields[2];
				// The station field arrives with '#' where '@' is stored, and is kept so: submitRoute
				// sends it back the same way.
				instance.stationList = fields[3];
				instance.startTime = fields[4];
				instance.endTime = fields[5];
				instance.lineCode = fields[6];
				instance.extraInfo = fields[7];
				result = 0;
			}
		}
		return result;
	}

	/**
	 * The order is sessionId, a fixed 1, routeId, start, end, lineCode, stations, extra, so
	 * stationList comes after lineCode here, unlike the parse order. The result is whatever status
	 * request 17 returns.
	 */
	public static int submitRoute() {
		String payload = (new StringBuilder(String
			.valueOf(instance.sessionId))).append("@1@").append(
			instance.routeId).append("@").append(instance.startTime).append(
			"@").append(instance.endTime).append("@").append(
			instance.lineCode).append("@").append(instance.stationList).append(
			"@").append(instance.extraInfo).toString();
		if (payload == null)
			return -5;
		return HttpApiClient.getInstance().requestStatus(17, payload);
	}
}
