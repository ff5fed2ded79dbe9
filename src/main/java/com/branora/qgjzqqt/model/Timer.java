package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个定时器的封装
 */
public final class Timer {
	final TimerList owner;
	protected String name;
	protected String key;
	protected List segments; // <TimeRange>

	/**
	 * 新建一个定时器
	 * @param owner 定时器列表
	 */
	public Timer(TimerList owner) {
		this.owner = owner;
		this.segments = new ArrayList(); // <TimeRange>
	}

	/**
	 * 获取时间段
	 * @return 时间段集合
	 */
	public final List getSegments() {
		return this.segments; // <TimeRange>
	}

	/**
	 * 移除时间段
	 * @param removeIndex 欲删除的时间段索引
	 */
	public final void removeSegment(int removeIndex) {
		this.segments.remove(removeIndex);
	}

	/**
	 * 添加时间段
	 * @param starth 开始小时
	 * @param startm 开始分钟
	 * @param endh 结束小时
	 * @param endm 结束分钟
	 */
	public final void addSegment(int starth, int startm, int endh, int endm) {
		TimeRange timeRange = new TimeRange(starth, startm, endh, endm);
		// This inserts at the front, while the string overload appends, so the two build the list
		// in opposite order.
		this.segments.add(0, timeRange);
	}

	/**
	 * 添加时间段
	 * @param str 欲添加的时间段字符串，格式如：00:00-01:00
	 */
	public final void addSegment(String str) {
		TimeRange timeRange = new TimeRange(str);
		this.segments.add(timeRange);
	}

	/**
	 * 设置时间段（一般由“复制”而来的定时器设置此项）
	 * @param segments 时间段
	 */
	public final void setSegments(List segments) {
		// The given list is kept as it is, not copied, so later changes to it show in this timer.
		this.segments = segments;
	}

	/**
	 * 获取时间段
	 */
	public final TimeRange getSegment(int index) {
		return (TimeRange) this.segments.get(index);
	}

	/**
	 * 获取定时器名称
	 * @return name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * 设置定时器名称
	 * @param name 定时器名称
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * 通道关键字
	 * @return key
	 */
	public final String getKey() {
		return key;
	}

	/**
	 * 返回时间段的描述（如：00:00~14:00）
	 * @return str
	 */
	public final String describeSegment(int index) {
		return String.valueOf(((TimeRange) segments.get(index)).getStart().format()) + "~" + ((TimeRange) segments.get(index)).getEnd().format();
	}

	/**
	 * 设置通道关键字
	 * @param key 通道号
	 */
	public final void setKey(String key) {
		this.key = key;
	}

	/**
	 * 时间段个数
	 * @return 时间段个数
	 */
	public final int getSegmentCount() {
		return segments.size();
	}

	/**
	 * 定时器是否是有效的<br>
	 * 判断定时器是否重叠
	 * @return boolean
	 */
	public final boolean isValid() {
		for (int i = 0; i < this.segments.size(); ++i) {
			// Each segment is checked against every earlier one, so an empty or single-segment
			// timer is always valid.
			for (int j = i - 1; j >= 0; --j) {
				TimeRange timeRange = (TimeRange) this.segments.get(i);
				if (timeRange.overlaps((TimeRange) this.segments.get(j)))
					return false;
			}
		}

		return true;
	}

	/**
	 * 将定时器按照规则序列化，如：<br>
	 * key@name@00:00-00:00!00:00-00:00
	 * @return String 序列化后的字符串
	 */
	public final String serialize() {
		StringBuffer stringBuffer = new StringBuffer(10);
		stringBuffer.append(String.valueOf(key) + "@");
		stringBuffer.append(String.valueOf(name) + "@");
		for (int i = 0; i < segments.size(); ++i) {
			TimeRange segment = (TimeRange) segments.get(i);
			stringBuffer.append(String.valueOf(segment.formatWith("-")) + "!");
		}
		// The loop leaves a trailing '!', so the last character is cut. With no segments, the
		// whole day 00:00-23:59 is sent instead. A null key or name is written as "null".
		if (segments.size() == 0)
			return String.valueOf(stringBuffer.toString()) + "00:00-23:59";
		else
			return stringBuffer.substring(0, stringBuffer.length() - 1);
	}

}
