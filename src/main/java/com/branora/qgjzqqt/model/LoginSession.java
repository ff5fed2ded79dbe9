package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton. clearSession also sets member to null.
 */
public final class LoginSession {
	public String username;
	public String sessionKey;
	public String deviceToken;
	public String loginTime;
	public List history;
	public MemberInfo member;
	public String region;
	public static LoginSession instance = null;

	private LoginSession() {
		history = new ArrayList();
		member = new MemberInfo();
	}

	public static LoginSession getInstance() {
		if (instance == null)
			instance = new LoginSession();
		return instance;
	}

	public final void clearSession() {
		username = null;
		sessionKey = null;
		deviceToken = null;
		loginTime = null;
		history.clear();
		member = null;
	}

	/**
	 * After clearSession the null sessionKey ends the check early, so the null member is never
	 * read.
	 */
	public final boolean isSessionValid() {
		if (sessionKey != null && sessionKey.equals(member.phoneNumber))
			return true;
		else
			return false;
	}
}
