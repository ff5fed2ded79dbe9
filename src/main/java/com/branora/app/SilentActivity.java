/*
 * Edits the silent-mode schedule: a list of time ranges, the weekdays they repeat on, and an
 * enabled switch. initView starts SilentLoadTask; once data is loaded, showSchedule copies the
 * stored Schedule into periodData, fills the row texts, derives the repeat mode from the day flags
 * and sizes the list. New ranges and custom weekdays come back through onActivityResult, request 1
 * and 2 respectively. Both timeItems (row text) and periodData (the model) must change together so
 * the list and the data that is saved stay in step.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branora.qgjzqqt.model.Schedule;
import com.branora.qgjzqqt.model.SilentScheduleManager;
import com.branora.qgjzqqt.model.TimeRange;
import com.branora.qgjzqqt.net.WeekPeriod;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.SlipSwitch4Conflict;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SilentActivity extends CommonActivity {

	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	

	SilentTimesAdapter timeAdapter;
	/**
	 * Source of the schedule; showSchedule works on a copy taken from it rather than on the stored
	 * one.
	 */
	SilentScheduleManager periodStore = new SilentScheduleManager();
	// 时间段数据列表
	List timeItems;
		// 控制时间段的增加和删除
	Schedule periodData;
	private LinearLayout addTimeLayout;
	LoadingDialog settingsHelper = LoadingDialog.getInstance();
	// 是否启用标识
	boolean slipOn;
	SlipSwitch4Conflict slipSwitch;
	// 控制重复
	boolean[] selectedDays;
	private ImageView currentDayIv, workDayIv, everyDayIv;
	ExitConfirmDialog periodHelper;
	// UI线程
	Handler uiHandler = new SilentUpdateHandler(this);
	private ListView listView;
	ScrollView scrollView;
	ProgressDialog progressDialog;

	// 显示加载完成的静音设置
	void showSchedule() {
		periodData = periodStore.copySchedule();
		for (int i = 0; i < periodData.getRanges().size(); i++) {
			// One display string per range, in the same order as periodData's ranges.
			timeItems.add(periodData.describeRange(i));
		}
		selectedDays = periodData.getDays();
		slipSwitch.setOn(periodData.isEnabled());
		slipOn = periodData.isEnabled();
		boolean[] days = periodData.getDays();
		String dayText = "";
		for (int i = 0; i < days.length; i++) {
			if (days[i]) {
				// Builds a key from the 1-based indexes of the set days, each followed by "!".
				// Example: Monday to Friday gives "1!2!3!4!5!".
				dayText = dayText + (i + 1) + "!";
			}
		}
		// Calendar gives Sunday = 1 to Saturday = 7; subtracting 1 and mapping 0 to 7 gives Monday
		// = 1 through Sunday = 7.
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		if (dayOfWeek == 0)
			dayOfWeek = 7;
		String mode;
		// Picks mode "0" when only today is set, e.g. on Wednesday with dayText "3!". It picks "1"
		// for Monday to Friday, "2" for all seven days, and "3" (custom) for anything else.
		if (String.valueOf(dayOfWeek).equals(dayText) || (dayOfWeek + "!").equals(dayText)) {
			mode = "0";
		} else if ("1!2!3!4!5".equals(dayText) || "1!2!3!4!5!".equals(dayText)) {
			mode = "1";
		} else if ("1!2!3!4!5!6!7".equals(dayText) || "1!2!3!4!5!6!7!".equals(dayText)) {
			mode = "2";
		} else {
			mode = "3";
		}
		setMode(mode);
		// Scrolls back to the top after the list content has changed.
		scrollView.smoothScrollTo(0, 0);
		setListHeight();
		timeAdapter.notifyDataSetChanged();
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		addTimeLayout = (LinearLayout) findViewById(R.id.addTimeLinearLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		listView = (ListView) findViewById(R.id.silentTime);
		slipSwitch = (SlipSwitch4Conflict) findViewById(R.id.slipBtn);
	}

	public final void setMode(String mode) {
		if (mode.equals("0")) {
			currentDayIv.setVisibility(View.VISIBLE);
			workDayIv.setVisibility(View.INVISIBLE);
			everyDayIv.setVisibility(View.INVISIBLE);

			// "Today" mode replaces selectedDays with a new array that has only today's slot set.
			// The other modes take their arrays from WeekPeriod.
			selectedDays = new boolean[7];
			int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
			if (dayOfWeek == 0)
				dayOfWeek = 7;
			selectedDays[dayOfWeek - 1] = true;
		} else if (mode.equals("1")) {
			currentDayIv.setVisibility(View.INVISIBLE);
			workDayIv.setVisibility(View.VISIBLE);
			everyDayIv.setVisibility(View.INVISIBLE);
			selectedDays = WeekPeriod.getInstance().getWorkDays();
		} else if (mode.equals("2")) {
			currentDayIv.setVisibility(View.INVISIBLE);
			workDayIv.setVisibility(View.INVISIBLE);
			everyDayIv.setVisibility(View.VISIBLE);
			selectedDays = WeekPeriod.getInstance().getEveryDay();
		} else {
			currentDayIv.setVisibility(View.INVISIBLE);
			workDayIv.setVisibility(View.INVISIBLE);
			everyDayIv.setVisibility(View.INVISIBLE);
			// Custom mode keeps the current selectedDays and writes their joined weekday names
			// into the custom-period label.
			String result = PublicMethod.getInstance().joinWeekDays(this, selectedDays);
			((TextView) findViewById(R.id.customperiod)).setText(result);
		}
	}

	@Override
	public final void initView() {
		progressDialog = PublicMethod.showLoadingDialog(this);
		timeItems = new ArrayList();
		// 初始化处理周期的控件
		currentDayIv = (ImageView) findViewById(R.id.current_day_iv);
		workDayIv = (ImageView) findViewById(R.id.work_day_iv);
		everyDayIv = (ImageView) findViewById(R.id.every_day_iv);
		findViewById(R.id.current_day).setOnClickListener(new SilentKeyZeroListener(this));
		findViewById(R.id.work_day).setOnClickListener(new SilentKeyOneListener(this));
		findViewById(R.id.every_day).setOnClickListener(new SilentKeyTwoListener(this));
		findViewById(R.id.custom_day).setOnClickListener(new SilentPeriodListener(this));
		// 初始化Title
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.class_silent, R.string.save, this);
		slipSwitch.setParentView(scrollView);
		
		// 初始化数据
		new SilentLoadTask(this).execute("");
		timeAdapter = new SilentTimesAdapter(this, getApplicationContext());
		listView.setAdapter(timeAdapter);
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new SilentFinishListener(this));
		// 添加静音时间段
		addTimeLayout.setOnClickListener(new SilentAddTimeListener(this));
		// 保存
		rightLayout.setOnClickListener(new SilentSaveClickListener(this));
		// 启用状态切换
		slipSwitch.setOnChangeListener(new SilentEnabledListener(this));
	}


	protected final void setListHeight() {
		int totalHeight = 0;
		for (int i = 0; i < timeAdapter.getCount(); i++) {
			// Each row is inflated and measured so the ListView can be given its full height,
			// letting the enclosing ScrollView do the scrolling.
			View listItem = timeAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 50 px with a 1 px divider give 150 + 1 × 2 = 152 px.
		params.height = totalHeight + (listView.getDividerHeight() * (timeAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (resultCode) {
		case 1:
			// Request 1 is the time-range picker; the new range is added to both the row texts and
			// periodData.
			if (requestCode == 1) {
				// 根据携带的参数生成一个TimeRange对象
				int beginHour = intent.getIntExtra("beginHour", 0);
				int beginMinute = intent.getIntExtra("beginMinute", 0);
				int endHour = intent.getIntExtra("endHour", 0);
				int endMinute = intent.getIntExtra("endMinute", 0);
				TimeRange period = new TimeRange(beginHour, beginMinute, endHour, endMinute);
				this.timeItems.add(period.formatWith(" ~ "));
				periodData.addRange(period);
				setListHeight();
				timeAdapter.notifyDataSetChanged();
			}
		}

		switch (resultCode) {
        case 1:
            // Request 2 is the custom weekday screen; its result always switches to mode "3" so
            // the label shows the returned days.
            if (requestCode == 2) {
                selectedDays = intent.getBooleanArrayExtra("periodArray");
                setMode("3");
            }
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_silent);
		super.onCreate(savedInstanceState);
	}

}
