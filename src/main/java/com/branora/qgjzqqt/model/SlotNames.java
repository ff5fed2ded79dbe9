package com.branora.qgjzqqt.model;

import android.app.Activity;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * 设备通道名称(共16路)
 */
public final class SlotNames {
	protected static String[] slotNames = new String[16];

	/**
	 * 设置通道名
	 * @param slotIndex 通道号：0~15
	 * @param name 通道名
	 * @param activity 当前Activity
	 * @return 正数：正常；负数：错误
	 */
	public static int setSlotName(int slotIndex, String name, Activity activity) {
		int status = 0;
		// Channel numbers on the wire are 1-based, so slot 0 is sent as "1@name".
		String dataSend = new StringBuilder(String.valueOf(Integer.toString(slotIndex + 1))).append("@").append(name).toString();
		
		boolean isExperience = new PreferenceStore(activity).getFlag("isexperience");
		if(!isExperience) {
			status = HttpApiClient.getInstance().requestStatus(15, dataSend);
		}
		
		// Any non-negative status stores the name locally, not just 0.
		if (status >= 0) {
			slotNames[slotIndex] = name;
		}
		
		return status;
	}

	/**
	 * 初始化设备通道名称
	 * @param string 服务器解析后的设备通道名称
	 * @return 0：正常；负数：错误
	 */
	public static int loadSlotNames(String string) {
		int returnVal = 0;
		
		string = ResultParser.extractPayload(string);
		if ("".equals(string) || string == null) {
			returnVal = -1;
		} else {
			// Fields come in number@name pairs. The limit of 32 keeps at most 16 pairs, and an odd
			// field count returns -1 before any name changes.
			String[] strings = string.split("@", 32);
			if (strings.length % 2 != 0) {
				returnVal = -1;
			} else {
				slotNames = new String[16];
				for (int i = 0; i < strings.length; i += 2) {
					// Numbers are 1-based. Slots not listed are left empty.
					int j = Integer.parseInt(strings[i]) - 1;
					slotNames[j] = strings[i + 1];
				}
			}
		}
		return returnVal;
	}

	/**
	 * 获取设备某通道的名称
	 * @param index 通道索引
	 * @return String 通道名称
	 */
	public static String getSlotName(int index) {
		return slotNames[index];
	}

	/**
	 * 获取设备通道名称列表
	 * @return String[] 通道名称列表
	 */
	public static String[] getSlotNames() {
		return slotNames;
	}
}
