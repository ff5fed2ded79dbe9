/*
 * Validates and saves the edited disabled-alarm timer. onClick first rejects the save if any two
 * time ranges in activity.timer overlap. It then rejects a name containing an illegal word.
 * Otherwise it shows the loading dialog and starts a SaveCallinThread, which saves through the
 * TimerList and posts its result to saveHandler, the SaveCallinHandler created in the constructor.
 */
package com.branora.app;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.TimeRange;
import com.branora.qgjzqqt.model.TimerList;
import com.branora.app.tools.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存修改的到点闹钟响应事件。
 *
 */
final class SaveCallinClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final CallinSetActivity activity;

	/** 保存闹钟的处理 */
	Handler saveHandler;
	
	/** 到点闹钟 */
	private final TimerList callin;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建监听器的对象
	 * @param timerList - 到点闹钟
	 */
	SaveCallinClickListener(CallinSetActivity activity, TimerList timerList) {
		this.activity = activity;
		this.callin = timerList;
		this.saveHandler = new SaveCallinHandler(this);
	}
	
	@Override
	public final void onClick(View view) {
		Date start = null;
		Date end = null;
		Date startCmp = null;
		Date endCmp = null;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		// Each pair of ranges is compared once, because the inner loop starts at segIdx + 1.
		for (int segIdx = 0; segIdx < activity.timer.getSegmentCount(); ++segIdx) {
			// 遍历时间区间时，则将其取出，并分别将开始/结束时间放入 start/end 中
			TimeRange segment = activity.timer.getSegment(segIdx);
			try {
				start = sdf.parse(segment.getStart().format());
				end = sdf.parse(segment.getEnd().format());
				
				// 遍历当前时间区间之后的所有时间区间，将它们放入 startCmp/endCmp 中，以此与当前区间比较
				for (int segElIdx = segIdx + 1; segElIdx < activity.timer.getSegmentCount(); ++segElIdx) {
					TimeRange segmentCmp = activity.timer.getSegment(segElIdx);
					startCmp = sdf.parse(segmentCmp.getStart().format());
					endCmp = sdf.parse(segmentCmp.getEnd().format());
					// Two ranges overlap when either endpoint of this one lies inside the other,
					// or when the other starts inside this one. For example, with 08:00-09:00 and
					// 08:30-10:00, the end 09:00 lies within 08:30-10:00, so the mixtime toast
					// shows and the method returns without saving.
					if ((start.getTime() >= startCmp.getTime() && start.getTime() <= endCmp.getTime())
							|| (end.getTime() >= startCmp.getTime() && end.getTime() <= endCmp.getTime())
							|| (startCmp.getTime() >= start.getTime() && startCmp.getTime() <= end.getTime())) {
						Toast.makeText(activity.getApplicationContext(), R.string.mixtime, Toast.LENGTH_SHORT).show();
						return;
					}
				}
			} catch (Exception e) { }
		}
		// The name check is reached only after every pair of ranges has passed the overlap test.
		if (PublicMethod.containsIllegalWord(activity.getApplication(), activity.nameEdit.getText().toString())) {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.illegalwarming),  
					Toast.LENGTH_LONG).show();
		} else {
			activity.loadingDialog.show(activity, R.id.main);
			new SaveCallinThread(this, callin).start();
		}
	}
}
