/*
 * Runs one position query off the UI thread and reports the outcome to the activity's
 * positionHandler as a Message whose what is a status code and whose obj is the positioning type.
 * On success it copies latitude, longitude and address into the activity before sending, so the
 * handler can read them.
 */
package com.branora.app;

import android.os.Message;

/**
 * 定位线程
 */
final class PositionCheckThread extends Thread {

	private final String name;
	final QuickPositioningActivity activity;

	/**
	 * PositionCheckThread Class Constructor
	 * @param activity 所属界面
	 * @param name 定位类型
	 */
	PositionCheckThread(QuickPositioningActivity activity,final String name) {
		this.activity=activity;
		this.name = name;
	}

	/**
	 * 线程方法
	 */
	@Override
	public final void run() {
		try {
			// In experience mode the query is skipped and status stays 0, so the success branch
			// reads whatever positionQuery already holds.
			int status = 0;
			// 非体验模式下才查询定位回复结果
			if (!activity.preferences.getFlag("isexperience"))
				status = activity.positionQuery.queryAddress(this.name); // 获取定位回复结果
			// 定位失败
			if (status != 0) {
				Message msg = new Message();
				msg.what = -403;
				msg.obj = name;
				activity.positionHandler.sendMessage(msg);
			} else {// 定位成功
				// 判断坐标值是否有效
				if (activity.positionQuery.getLatitude() > 0) {
					activity.latitude = activity.positionQuery.getLatitude(); // 回复结果纬度
					activity.longitude = activity.positionQuery.getLongitude(); // 回复结果经度
					activity.resultMessage = activity.positionQuery.getAddress(); // 回复结果信息
				} else {// 坐标无效
					// A reply with a non-positive latitude is reported as -2, which
					// PositionHandler retries for type "2".
					status = -2;
					activity.resultMessage = activity.positionQuery.getAddress();
				}
				Message msg = new Message();
				msg.what = status;
				msg.obj = name;
				activity.positionHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception closes the activity and sends no message.
			activity.finish();
		}
	}
}
