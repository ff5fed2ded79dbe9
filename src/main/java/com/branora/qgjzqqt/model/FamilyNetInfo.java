package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The family network the user belongs to: its account, nickname, address, plan name, master
 * number and members, with member the user's own entry. Lazily created singleton. clear also sets
 * member to null.
 */
public final class FamilyNetInfo {
	public String familyAccount;
	public String masterNumber;
	public String nickName;
	public String address;
	public List members;
	public MemberInfo member;
	public String dealName;
	public static FamilyNetInfo instance = null;

	private FamilyNetInfo() {
		members = new ArrayList();
		member = new MemberInfo();
	}

	public static FamilyNetInfo getInstance() {
		if (instance == null)
			instance = new FamilyNetInfo();
		return instance;
	}

	public final void clear() {
		familyAccount = null;
		masterNumber = null;
		nickName = null;
		address = null;
		members.clear();
		member = null;
	}

	/**
	 * After clear the null masterNumber ends the check early, so the null member is never
	 * read.
	 */
	public final boolean isMaster() {
		if (masterNumber != null && masterNumber.equals(member.phoneNumber))
			return true;
		else
			return false;
	}
}
