/*
 * Screen for editing a weekly time-slot schedule: a list of slots plus a choice of the weekdays it
 * applies to. The initData, initView and initListener hooks find views, start NetworkLoadTask and
 * attach listener classes that each receive this activity. The day choice is kept in selectedDays
 * and shown by setPeriodType, while setPeriodByDays picks the tab that matches a given array. A
 * slot returned with request code 1 is added to timeTable and copied as text into timeItems, and
 * then the list is resized.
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

import com.branora.qgjzqqt.model.NetworkScheduleManager;
import com.branora.qgjzqqt.model.WeekSchedule;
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

/** 
 * ＊停机时刻设置 
 */
public class NetworkActivity extends CommonActivity {

	List timeItems;
	ListView netTimeList;
	private LinearLayout addTimeLayout;
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	NetworkTimesAdapter adapter;
	WeekSchedule timeTable;
	SlipSwitch4Conflict slipSwitch;
	private ImageView currentDayIcon;
	private ImageView workDayIcon;
	private ImageView everyDayIcon;
	/**
	 * Seven weekday flags, with index 0 for Monday through index 6 for Sunday, matching how
	 * setPeriodType maps today onto the array; each tab replaces the whole array.
	 */
	boolean[] selectedDays=new boolean[7];
	// 数据模型
	NetworkScheduleManager model = new NetworkScheduleManager();

	ExitConfirmDialog helper;
	LoadingDialog loadingDialog=LoadingDialog.getInstance();
	ProgressDialog progressDialog;
	// 处理异步消息
	Handler handler = new NetworkHandler(this);

	/**
	 * The window feature must be requested before setContentView adds content; super.onCreate runs
	 * last, after the layout exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_network);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		addTimeLayout = (LinearLayout) findViewById(R.id.addTimeLinearLayout);
		netTimeList = (ListView) findViewById(R.id.netTime);
		slipSwitch = (SlipSwitch4Conflict) findViewById(R.id.slipBtn);
		slipSwitch.setParentView((ScrollView) findViewById(R.id.scrollview));
		currentDayIcon = (ImageView) findViewById(R.id.current_day_iv);
		workDayIcon = (ImageView) findViewById(R.id.work_day_iv);
		everyDayIcon = (ImageView) findViewById(R.id.every_day_iv);
		super.initData();
	}

	/**
	 * Cycles "0" (today), "1" (work days) and "2" (every day) each make only their own icon
	 * visible and set selectedDays to match. Any other value hides all three icons and writes the
	 * current selectedDays, unchanged, as joined weekday text into the custom-period label.
	 */
	public final void setPeriodType(String cycle) {
		if (cycle.equals("0")) { // 当天
			currentDayIcon.setVisibility(View.VISIBLE);
			workDayIcon.setVisibility(View.INVISIBLE);
			everyDayIcon.setVisibility(View.INVISIBLE);
			// 设置当前星期为选中
			int day_of_week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
			// Calendar counts Sunday as 1 through Saturday as 7, so after subtracting one Sunday
			// is 0 and is moved to 7; Wednesday gives 4 - 1 = 3 and sets index 2.
			if (day_of_week==0)
				day_of_week=7;
			// Only today's entry is set; every other day is cleared.
			this.selectedDays = new boolean[7];
			// A new array is created so that a previous custom or work-day choice does not stay
			// set.
			this.selectedDays[day_of_week - 1] = true;
		} else if (cycle.equals("1")) { // 工作日
			currentDayIcon.setVisibility(View.INVISIBLE);
			workDayIcon.setVisibility(View.VISIBLE);
			everyDayIcon.setVisibility(View.INVISIBLE);
			//设置工作日为选中
			WeekPeriod periods = WeekPeriod.getInstance();
			selectedDays=periods.getWorkDays();
		} else if (cycle.equals("2")) { // 每天
			currentDayIcon.setVisibility(View.INVISIBLE);
			workDayIcon.setVisibility(View.INVISIBLE);
			everyDayIcon.setVisibility(View.VISIBLE);
			//设置每天为选中
			WeekPeriod periods = WeekPeriod.getInstance();
			selectedDays=periods.getEveryDay();
		} else { // 自定义选择周周期
			currentDayIcon.setVisibility(View.INVISIBLE);
			workDayIcon.setVisibility(View.INVISIBLE);
			everyDayIcon.setVisibility(View.INVISIBLE);
			PublicMethod pm = PublicMethod.getInstance();
			// This reads the field, not an argument, so a caller must store its days in
			// selectedDays before passing "3", as onActivityResult does.
			String periodJoinText = pm.joinWeekDays(this, selectedDays);
			// 显示为选择的周期
			TextView tv_period = (TextView) this
					.findViewById(R.id.customperiod);
			tv_period.setText(periodJoinText);
		}
	}

	/**
	 * 根据用户上次选中的日期，来设置默认选中的单选按钮
	 */
	public final void setPeriodByDays(boolean[] days) {
		// Each set flag becomes its one-based day number plus "!", so Monday to Friday gives
		// "1!2!3!4!5!" and a lone Wednesday gives "3!". The days array is used only to choose the
		// branch and is not stored; setPeriodType decides selectedDays.
		String str = "";
		for (int i = 0; i < days.length; i++) {
			if (days[i]) {
				str += ((i + 1) + "!");
			}
		}
		int day_of_week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		if (day_of_week==0)
			day_of_week=7;
		// 当前日期
		if (String.valueOf(day_of_week).equals(str)
				|| (String.valueOf(day_of_week) + "!").equals(str)) {
			// This check comes first, so a single selected day equal to today shows as the today
			// tab rather than as custom; a lone "3!" matches only on a Wednesday.
			this.setPeriodType("0");
			// 工作日
		} else if ("1!2!3!4!5".equals(str) || "1!2!3!4!5!".equals(str)) {
			this.setPeriodType("1");
			// 每天
		} else if ("1!2!3!4!5!6!7".equals(str) || "1!2!3!4!5!6!7!".equals(str)) {
			this.setPeriodType("2");
			// 自定义
		} else {
			this.setPeriodType("3");
		}
	}

	@Override
	public final void initView() {
		// The loading dialog is created before the load task starts, and the four period tabs each
		// get a listener bound to this activity.
		progressDialog = PublicMethod.showLoadingDialog(this);
		PublicMethod pm = PublicMethod.getInstance();
		// header_bar头部内容
		pm.initHeaderBar(R.string.back, R.string.network, R.string.save, this);
		// 周期设置
		// 当前日期
		findViewById(R.id.current_day).setOnClickListener(
				new TabZeroClickListener(this));
		// 工作日
		findViewById(R.id.work_day).setOnClickListener(
				new TabOneClickListener(this));
		// 每天
		findViewById(R.id.every_day).setOnClickListener(
				new TabTwoClickListener(this));
		// 自定义周期
		findViewById(R.id.custom_day).setOnClickListener(
				new OpenPeriodClickListener(this));
		// 异步加载数据
		new NetworkLoadTask(this).execute(new String[] { "" });
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
		scrollView.smoothScrollTo(0, 20);
		// 设置不获得焦点
		netTimeList.setFocusable(false);
	}

	@Override
	public final void initListener() {
		
		leftLayout.setOnClickListener(new NetworkCloseListener(this));
		addTimeLayout.setOnClickListener(new NetworkAddTimeListener(this));
		rightLayout.setOnClickListener(new SaveTimesClickListener(this));
		slipSwitch.setOnChangeListener(new NetworkSwitchListener(this));
	}

	/**
	 * Gives the list an explicit height equal to all of its rows stacked, so every slot shows at
	 * full length instead of the list scrolling on its own. The adapter must already be set.
	 */
	protected final void setListHeight() {
		// 计算listView高度
		int totalHei = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = adapter.getView(i, null, netTimeList);
			// Measuring with 0, 0 uses an unspecified size spec, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHei += listItem.getMeasuredHeight();
		}
		// getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		ViewGroup.LayoutParams params = netTimeList.getLayoutParams();
		// Dividers sit only between rows, hence the count minus one: three 60-pixel rows with a
		// 2-pixel divider give 180 + 2 × 2 = 184.
		params.height = totalHei
				+ (netTimeList.getDividerHeight() * (adapter.getCount() - 1));
		// setParams()方法设置布局
		netTimeList.setLayoutParams(params);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 with result 1 brings back a new slot; timeTable and adapter must already be
		// set when it arrives. A missing extra falls back to 0, so a result with no extras is
		// 00:00 to 00:00.
		if (requestCode == 1 && resultCode == 1) {

			// 获取返回的时间段

			int beginHour = data.getIntExtra("beginHour", 0);
			int beginMinute = data.getIntExtra("beginMinute", 0);
			int endHour = data.getIntExtra("endHour", 0);
			int endMinute = data.getIntExtra("endMinute", 0);

			timeTable.addSlot(beginHour, beginMinute, endHour, endMinute);
			// The display list is rebuilt from every slot in timeTable rather than appended to, so
			// it follows the model's order and count.
			timeItems = new ArrayList();
			for (int i = 0; i < timeTable.getSlots().size(); i++) {
				timeItems.add(timeTable.describeSlot(i));
			}
			// 通知更新界面
			adapter.notifyDataSetChanged();
			// 设置Linstview高度
			setListHeight();
		}
		/**
		 * 自定义周期
		 */
		if (requestCode == 2 && resultCode == 1) {
			//保存传递的值显示在文本上
			selectedDays = data.getBooleanArrayExtra("periodArray");
			// This always shows the custom label, even when the returned days equal today or the
			// work week.
			this.setPeriodType("3");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
