/*
 * Shows the address from a reverse-geocode result (type 1) in areaContext; results of any other
 * type leave the text as it is.
 */
package com.branora.app;

import com.baidu.mapapi.search.MKAddrInfo;

import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

/**
 * 查询地址信息，将其显示在指定区域
 * 
 * 
 */
final class WarmingAddrSearchListener extends MapSearchListenerAdapter {

	final AreaWarmingActivity activity;
	
	
	WarmingAddrSearchListener(AreaWarmingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		// 1：反向地理编码结果
		if (res.type == 1) {
			activity.areaContext.setText(res.strAddr);
		}
	}

}
