/*
 * Holds the signed-in user's account and device fields and the list of menu codes the user may
 * open. parseProfile fills ten fields from a server response, and syncProfile sends six of them
 * back with request 17. parseMenu turns a '!'-separated list of menu labels into numeric code
 * strings. The token and login flag are only set and read through their accessors.
 */
package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class UserProfile implements Serializable {
	/**
	 * The code strings built by parseMenu; each call refills the list.
	 */
	private List menuCodes;
	private String token;
	private boolean loggedIn;
	private String userId;
	private String regionId;
	private String phoneNumber;
	private String deviceId;
	private String deviceType;
	private String ownerName;
	private String expireDate;
	private String planCode;
	private String serviceLevel;
	private String quota;

	public UserProfile() {
		menuCodes = new ArrayList();
	}

	/**
	 * Sends this profile's fields joined with '@' and a fixed "0" second field. A null field is
	 * appended as "null".
	 */
	public final int syncProfile() {
		String params = (new StringBuilder(String.valueOf(userId)))
			.append("@0@").append(phoneNumber).append("@")
			.append(expireDate).append("@").append(planCode)
			.append("@").append(serviceLevel).append("@")
			.append(quota).toString();
		return HttpApiClient.getInstance().requestStatus(17, params);
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String s) {
		token = s;
	}

	public final void setLoggedIn(boolean flag) {
		loggedIn = flag;
	}

	public final String getUserId() {
		return userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public final boolean getLoggedIn() {
		return loggedIn;
	}

	public final String getRegionId() {
		return regionId;
	}

	public final void setPhoneNumber(String s) {
		phoneNumber = s;
	}

	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final void setServiceLevel(String s) {
		serviceLevel = s;
	}

	public final String getDeviceId() {
		return deviceId;
	}

	public final void setQuota(String quota) {
		this.quota = quota;
	}

	/**
	 * Reads the text between the last ',' and the first ']', which must hold at least ten '@'
	 * fields; the tenth, quota, keeps any further '@'. Returns -2 and changes nothing when that
	 * text is empty.
	 */
	public final int parseProfile(String resp) {
		int result = 0;
		String data = resp.substring(resp.lastIndexOf(",") + 1, resp
			.indexOf("]"));
		if ("".equals(data)) {
			result = -2;
		} else {
			String fields[] = data.split("@", 10);
			userId = fields[0];
			regionId = fields[1];
			deviceId = fields[2];
			deviceType = fields[3];
			ownerName = fields[4];
			phoneNumber = fields[5];
			expireDate = fields[6];
			planCode = fields[7];
			serviceLevel = fields[8];
			quota = fields[9];
		}
		return result;
	}

	public final String getDeviceType() {
		return deviceType;
	}

	public final String getOwnerName() {
		return ownerName;
	}

	/**
	 * Labels map to codes in input order, and unknown labels are skipped. "14" is always appended
	 * last, so an empty string yields only ["14"].
	 */
	public final void parseMenu(String s) {
		menuCodes.clear();
		String items[] = s.split("!");
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			if ("快速定位".equals(item))
				menuCodes.add("0");
			else if ("精确定位".equals(item))
				menuCodes.add("1");
			else if ("定时定位".equals(item))
				menuCodes.add("2");
			else if ("路径查询".equals(item))
				menuCodes.add("3");
			else if ("区域报警".equals(item))
				menuCodes.add("4");
			else if ("上课静默".equals(item))
				menuCodes.add("5");
			else if ("应用查询".equals(item)) {
				// This label alone adds three codes, 6, 9 and 10, in that order.
				menuCodes.add("6");
				menuCodes.add("9");
				menuCodes.add("10");
			} else if ("亲情号码".equals(item))
				menuCodes.add("7");
			else if ("呼入号码".equals(item))
				menuCodes.add("8");
			else if ("网络管理".equals(item))
				menuCodes.add("11");
			else if ("信息设置".equals(item))
				menuCodes.add("12");
			else if ("常用短语".equals(item))
				menuCodes.add("13");
		}
		// Added whatever the input held, including when no label matched.
		menuCodes.add("14");
	}

	public final String getExpireDate() {
		return expireDate;
	}

	public final String getPlanCode() {
		return planCode;
	}

	public final String getServiceLevel() {
		return serviceLevel;
	}

	public final String getQuota() {
		return quota;
	}

	public final List getMenuCodes() {
		return menuCodes;
	}
}
