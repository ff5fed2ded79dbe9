package com.branora.qgjzqqt.map;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地图引擎事件监听
 */
public class MapGeneralListener implements MKGeneralListener {
}
