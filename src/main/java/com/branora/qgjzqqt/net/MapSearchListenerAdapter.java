/*
 * Gives every MKSearchListener callback an empty body, so a subclass overrides only the map search
 * results it handles and ignores the rest.
 */
package com.branora.qgjzqqt.net;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * Abstract without declaring any abstract methods, so it is used only through subclasses, which
 * may override nothing at all.
 */
public abstract class MapSearchListenerAdapter implements MKSearchListener {

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
		
	}

	/**
	 * Unlike the other callbacks, this one receives only a type and an error code, with no result
	 * object.
	 */
	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		
	}

}
