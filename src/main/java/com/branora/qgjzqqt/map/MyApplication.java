package com.branora.qgjzqqt.map;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.branora.app.tools.CrashHandler;

/**
 * 应用程序：持有共用的百度地图管理器，并登记崩溃日志处理器
 */
public class MyApplication extends Application {
	public BMapManager mapManager;

	@Override
	public void onCreate() {
		super.onCreate();
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", new MapGeneralListener());
		CrashHandler.getInstance().init(this);
	}
}
