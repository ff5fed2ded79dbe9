package com.branora.qgjzqqt.model;

/**
 * One member of a family network, as the member list query returns it.
 */
public final class MemberInfo {
	public String phoneNumber;
	public String name;
	public String sex;
	public String inureTime;
	public String shortNumber;
	public String relationType;
	public String baseDealId;
	public String baseDealName;
}
