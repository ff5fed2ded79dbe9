package com.branora.app;

import com.baidu.mapapi.search.MKAddrInfo;

import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

/**
 * 点击地图，查询所选地点的地址信息，并显示在指定文本区域中<br>
 * 此处需用户指定文本显示区域
 * 
 * 
 */
final class AddrSearchListener extends MapSearchListenerAdapter {
    final AreaSetActivity activity;
	AddrSearchListener(AreaSetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Results of any other type, and failed searches, leave the address text unchanged.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo info, int error) {

		// 1：反向地理编码结果
		if (error == 0 && info.type == 1) {

			activity.addressText.setText(info.strAddr);
		}
	}

}
