/*
 * Defines the screen for editing one time-window record: the enabled switch, a start–end time
 * range and a repeat mode of today, working days or every day. initView reads the current values
 * from the RecordState held by a new RecordManager. The time picker sends a new range back through
 * onActivityResult, and the mode taps go through selectMode. isPeriodRejected checks the chosen
 * range against the length and order limits and against today's stored ranges before it is
 * accepted. The back key always returns to RouteActivity rather than to whatever screen came
 * before.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branora.qgjzqqt.model.RecordManager;
import com.branora.qgjzqqt.model.RecordState;
import com.branora.qgjzqqt.model.TimeRange;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.MySlipSwitch;
import com.branora.app.tools.PublicMethod;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoutePlaceActivity extends CommonActivity{

	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	private TextView resultTime;
	boolean enabled;
	private ImageView currentDayIv, workDayIv, everyDayIv;
	RecordState routeManager;
	TimeRange period;
	RecordManager routeStore;
	
	String mode;
	LoadingDialog loadingDialog;
	private PublicMethod publicMethods;
	
	private MySlipSwitch slipSwitch;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode) {
		case 1:
			if (requestCode == 1) {
				int beginHour = intent.getIntExtra("beginHour", 0);
				int beginMinute = intent.getIntExtra("beginMinute", 0);
				int endHour = intent.getIntExtra("endHour", 0);
				int endMinute = intent.getIntExtra("endMinute", 0);
				
				period = new TimeRange(beginHour, beginMinute, endHour, endMinute);
				resultTime.setText(period.format());
			}
		}
	}

	/**
	 * 选择工作模式
	 * 
	 * @param mode
	 */
	public final void selectMode(String mode) {
		// Only "0", "1" and "2" are handled: exactly one of the three tick images is shown and
		// mode is set to match. Any other value leaves the ticks and mode unchanged.
		if (mode.equals("0")) {
			currentDayIv.setVisibility(View.VISIBLE);
			workDayIv.setVisibility(View.INVISIBLE);
			everyDayIv.setVisibility(View.INVISIBLE);
			this.mode = "0";
		} else if (mode.equals("1")) {
			currentDayIv.setVisibility(View.INVISIBLE);
			workDayIv.setVisibility(View.VISIBLE);
			everyDayIv.setVisibility(View.INVISIBLE);
			this.mode = "1";
		} else if (mode.equals("2")) {
			currentDayIv.setVisibility(View.INVISIBLE);
			workDayIv.setVisibility(View.INVISIBLE);
			everyDayIv.setVisibility(View.VISIBLE);
			this.mode = "2";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Starts RouteActivity explicitly and finishes this one, so back always leads to that
		// screen, not to the previous one on the stack.
		intent.setClass(getApplicationContext(), RouteActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public final void initData() {
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_way_search);
	}

	@Override
	public final void initView() {
		loadingDialog = new LoadingDialog();
		publicMethods = PublicMethod.getInstance();
		routeStore = new RecordManager();
		// routeManager and period come from the store here, so they must be set before anything
		// reads period or the enabled flag.
		routeManager = routeStore.getState();
		period = routeManager.getSelectedRange();
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		resultTime = (TextView) findViewById(R.id.result_settime);
		currentDayIv = (ImageView) findViewById(R.id.current_day_iv);
		workDayIv = (ImageView) findViewById(R.id.work_day_iv);
		everyDayIv = (ImageView) findViewById(R.id.every_day_iv);
		
		PublicMethod.initHeaderBar(R.string.back, R.string.way_search_set, R.string.save, this);
		slipSwitch = (MySlipSwitch) findViewById(R.id.slipBtn);
		//默认的启用状态
		enabled = routeManager.isActive();
		mode = routeManager.getLabel();
		slipSwitch.setOn(enabled);
		resultTime.setText(period.format());
		// Applies the stored mode so the matching tick image is shown when the screen opens.
		selectMode(mode);
	}

	@Override
	public final void initListener() {
		// One Intent object is shared by the submit and time-picker listeners.
		final Intent intent = new Intent();
		leftLayout.setOnClickListener(new RoutePlaceBackListener(this));
		rightLayout.setOnClickListener(new RouteSubmitListener(this, intent));
		findViewById(R.id.set_time).setOnClickListener(new AddTimeListener(this, intent));
		findViewById(R.id.current_day)
				.setOnClickListener(new PlaceTypeZeroListener(this));
		findViewById(R.id.work_day).setOnClickListener(
				new PlaceTypeOneListener(this));
		findViewById(R.id.every_day).setOnClickListener(
				new PlaceTypeTwoListener(this));
		slipSwitch.setOnChangeListener(new PlaceSwitchListener(this));
	}


	/**
	 * Returns true and shows a toast when the range must be rejected. The checks run in order:
	 * span over two hours, then start not before end, then overlap with any range stored under
	 * today's yyyy-MM-dd key.
	 */
	final boolean isPeriodRejected() {
			boolean flag = false;
			String date;
			Date now = new Date(); 
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
			date = dateFormat.format(now); 
			int startHour = period.getStart().getHour();
			int startMinute = period.getStart().getMinute();
			int endHour = period.getEnd().getHour();
			int endMinute = period.getEnd().getMinute();
			// Compares minutes from midnight. Example: 08:00–10:30 gives 630 − 120 = 510 > 480, so
			// it is rejected; 08:00–10:00 gives 480, which is not greater, so it passes this
			// check.
			if (endHour * 60 + endMinute - 120 > startHour * 60 + startMinute) {
				Toast.makeText(getApplicationContext(), "两个时间间隔最大为2个小时！", Toast.LENGTH_LONG).show();
				flag = true;
			} else if (startHour * 60 + startMinute >= endHour * 60 + endMinute) {
				Toast.makeText(getApplicationContext(), R.string.notfixfomat, Toast.LENGTH_SHORT).show();
				flag = true;
			} else if (routeManager.getRecords().get(date) != null) {
				List<TimeRange> ranges = new ArrayList<TimeRange>();

				// The new range goes first, so index 0 is checked against every stored range. The
				// outer loop then also compares the stored ranges with each other.
				ranges.add(period);
				for(TimeRange range : (List<TimeRange>) routeManager.getRecords().get(date))
					ranges.add(range);
				int beginIndex = 0, endIndex = ranges.size();
				DateFormat df = new SimpleDateFormat("HH:mm");
				// Compares each pair (i, j) with j > i once; times are re-parsed from their
				// "HH:mm" text so that Date millisecond values can be compared.
				while (beginIndex != endIndex) {
					TimeRange tr = ranges.get(beginIndex);
					try {
						Date d1 = df.parse(tr.getStart().format());
						Date d2 = df.parse(tr.getEnd().format());
						for (int i = beginIndex + 1; i < ranges.size(); i++) {
							TimeRange t2 = ranges.get(i);
							Date d3 = df.parse(t2.getStart().format());
							Date d4 = df.parse(t2.getEnd().format());
							// 任一端点落在另一时间段内即为重叠（包括完全包含）
							boolean cond = (d1.getTime() >= d3.getTime() && d1.getTime() <= d4.getTime())
									|| (d2.getTime() >= d3.getTime() && d2.getTime() <= d4.getTime())
									|| (d3.getTime() >= d1.getTime() && d3.getTime() <= d2.getTime());
							// Endpoints that merely touch count as overlap, e.g. 08:00–09:00
							// against 09:00–10:00.
							if (cond) {
								Toast.makeText(getApplicationContext(), R.string.mixtime, Toast.LENGTH_SHORT).show();
								return true;
							}
						}
					} catch (Exception e) {
						// A parse failure only shows a toast; the loop goes on to the next range.
						Toast.makeText(getApplicationContext(), "未知错误 ", Toast.LENGTH_SHORT).show();
					}

					beginIndex++;
				}
			}
			return flag;
	}
}
