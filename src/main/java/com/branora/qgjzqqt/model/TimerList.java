/*
 * Keeps one static, process-wide list of Timer objects shared by every caller. loadTimers rebuilds
 * the list from a server payload, while addTimer, saveTimer and deleteTimer first send the change
 * through HttpApiClient and change the list only when that request does not fail. When the
 * "isexperience" preference flag is set, no request is made and the list is edited locally. Timers
 * made by newTimer or copyTimer keep this instance as their owner.
 */
package com.branora.qgjzqqt.model;

import android.app.Activity;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时器
 */
public final class TimerList {
	/**
	 * Timers saved as new are inserted at index 0, while loadTimers appends them in server order.
	 */
	protected static List timers = new ArrayList();

	/**
	 * 获取定时器个数
	 * @return 定时器个数
	 */
	public static int getCount() {
		return TimerList.timers.size();
	}

	/**
	 * 删除某索引的定时器
	 * @param index 要删除的定时器索引
	 * @param activity 当前Activity
	 * @return 0：正常；负数：错误
	 */
	public static int deleteTimer(int index, Activity activity) {
		// In experience mode, the timer is removed locally without any request.
		boolean isExperience = new PreferenceStore(activity).getFlag("isexperience");
		if(!isExperience) {
			String timerName = ((Timer) TimerList.timers.get(index)).name;
			
			int result = HttpApiClient.getInstance().requestStatus(27, timerName);
			if (result < 0) {
				return result;
			}
			
			if (index >= TimerList.timers.size()) {
				int i = TimerList.timers.size() - 1;
				TimerList.timers.remove(i);
			}
		}
		
		TimerList.timers.remove(index);
		return 0;
	}

	/**
	 * 保存定时器
	 * @param timer 要保存的内容 
	 * @param activity 当前Activity
	 * @return 0：正常；负数：错误
	 */
	public static int addTimer(Timer timer, Activity activity) {
		// Overlapping segments are rejected with -4 before the name check or any request.
		if (!timer.isValid()) {
			return -4;
		}

		int status = 0;
		// The new name is trimmed but stored names are not, so "Night" and "Night " count as
		// duplicates and give -3.
		for (int i = TimerList.timers.size() - 1; i >= 0; --i) {
			if (((Timer) TimerList.timers.get(i)).name.equals(timer.name
					.trim())) {
				status = -3;
				break;
			}
		}

		if (status < 0) {
			return -3;
		}
		
		// Passing the current size as the index makes saveTimer insert rather than replace.
		status = saveTimer(timer, activity, TimerList.timers.size());
		if (status >= 0)
			status = 0;

		return status;
	}

	/**
	 * 保存定时器
	 * @param timer 要保存的内容
	 * @param activity 当前Activity
	 * @param index 要保存的定时器索引
	 * @return 正数：正常；负数：错误
	 */
	public static int saveTimer(Timer timer, Activity activity, int index) {
		int status = 0;
		boolean isExperience = new PreferenceStore(activity).getFlag("isexperience");
		if(!isExperience) {
			String dataSend = timer.serialize();			
			status = HttpApiClient.getInstance().requestStatus(5, dataSend);
		}
		
		// The list is changed only when the status is exactly 0.
		if (status == 0) {
			if (timer.getSegmentCount() == 0) {
				// An empty timer gets a whole-day segment, matching what serialize sends when no
				// segments exist.
				timer.addSegment(0, 0, 23, 59);
			}
			// An index equal to the size means a new timer, which goes to the front. Any other
			// index replaces the timer at that index.
			if (index == TimerList.timers.size()) {
				TimerList.timers.add(0, timer);
			} else {
				TimerList.timers.remove(index);
				TimerList.timers.add(index, timer);
			}
		}
		
		return status;
	}

	/**
	 * （启用/禁用）定时器规则
	 * @param enabled true：启用；false：禁用
	 * @param activity 当前Activity
	 * @return 正数：正常；负数：错误
	 */
	public static int setEnabled(boolean enabled, Activity activity) {
		int status = 0;
		boolean isExperience = new PreferenceStore(activity).getFlag("isexperience");
		if(!isExperience) {
			String dataSend;
			if(enabled) {
				dataSend = "1";
			} else {
				dataSend = "0";
			}			
			
			// Command 83 sends "1" or "0", and no local state is changed.
			status = HttpApiClient.getInstance().requestStatus(83, dataSend);
		}
		
		return status;
	}

	/**
	 * 获取定时器列表
	 * @return 定时器列表
	 */
	public static List<Timer> getTimers() {
		return TimerList.timers;
	}

	/**
	 * 初始化定时器列表
	 * @param string 从服务器获取的定时器列表
	 * @return 0：正常；负数：错误
	 */
	public final int loadTimers(String string) {
		int status = 0;
		TimerList.timers.clear();

		new TimerList();
		string = ResultParser.extractPayload(string);
		if ("".equals(string) || string == null) {
			status = -1;
		} else {
			// Each timer takes three fields: key, name and times. Extra trailing pieces are
			// dropped by length / 3, so 7 pieces give 2 timers.
			String[] strings = string.split("@", 45);
			for (int i = 0; i < strings.length / 3; ++i) {
				Timer timer = new Timer(this);
				timer.setKey(strings[i * 3]);
				timer.setName(strings[i * 3 + 1]);
				if (!"".equals(strings[i * 3 + 2])) {
					// Segment times alternate start!end, so "08:00!12:00" becomes 08:00-12:00. Only
					// the first 10 times are read, so at most 5 segments are kept.
					String[] times = strings[i * 3 + 2].split("!");
					for (int j = 0; j < times.length && j < 10; j += 2) {
						timer.addSegment(String.valueOf(times[j]) + "-" + times[j + 1]);
					}
				}
				TimerList.timers.add(timer);
			}
		}
		return status;
	}

	/**
	 * 复制定时器
	 * @param srcIndex 要复制的定时器索引
	 * @return Timer 定时器对象
	 */
	public final Timer copyTimer(int srcIndex) {
		Timer copy = newTimer();
		copy.setName(((Timer) TimerList.timers.get(srcIndex)).getName());
		copy.setKey(((Timer) TimerList.timers.get(srcIndex)).getKey());
		List timeRangeArr = new ArrayList();
		// The copy gets a new list of new TimeRange objects, so adding or removing segments on it
		// leaves the stored timer's list unchanged.
		for (TimeRange range : (List<TimeRange>) ((Timer) TimerList.timers.get(srcIndex)).getSegments()) {
			timeRangeArr.add(new TimeRange(range));
		}
		copy.setSegments(timeRangeArr);
		return copy;
	}

	/**
	 * 新建一个定时器
	 * @return 新建的定时器
	 */
	public final Timer newTimer() {
		return new Timer(this);
	}
}
