package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WheelPickerSetup;
import com.branora.wheel.widget.WheelView;

public class AddTimeActivity extends CommonActivity{

	private LinearLayout leftLayout,rightLayout;
	WheelView beginHourWheel = null;
	WheelView beginMinuteWheel = null;
	WheelView endHourWheel = null;
	WheelView endMinuteWheel = null;
	/**
	 * Wheel positions are minute / minuteStep, so the minute wheel has 60/5 = 12 entries. For
	 * example, 37 minutes gives index 7, which shows 35; minutes between steps round down.
	 */
	int hourUnit = 1;
	int minuteStep = 5;
	String timeFlag = null;

	@Override
	public final void initData() {
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_time);

	}

	@Override
	public final void initView() {
		leftLayout=(MyLinearLayout)findViewById(R.id.left_layout);
		rightLayout=(MyLinearLayout)findViewById(R.id.right_layout);

		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.addTimebucket, R.string.save, this);
		beginHourWheel = (WheelView) findViewById(R.id.beginhour);
		beginMinuteWheel = (WheelView) findViewById(R.id.beginminute);
		endHourWheel = (WheelView) findViewById(R.id.endhour);
		endMinuteWheel = (WheelView) findViewById(R.id.endminute);

		Intent intent = getIntent();
		int beginHour = intent.getIntExtra("beginHour", 0);
		int beginMinute = intent.getIntExtra("beginMinute", 0);
		int endHour = intent.getIntExtra("endHour", 0);
		int endMinute = intent.getIntExtra("endMinute", 0);
		// A missing timeFlag is null and falls through to the 24-hour branch.
		timeFlag = intent.getStringExtra("timeFlag");

		WheelPickerSetup beginPicker = new WheelPickerSetup(beginHourWheel, beginMinuteWheel, this);
		WheelPickerSetup endPicker = new WheelPickerSetup(endHourWheel, endMinuteWheel,  this);
		// morning and afternoon use a 12-hour wheel, otherwise 24 hours
		if("MORNING_FLAG".equals(timeFlag)){
			// Morning hours are used directly as indexes on a 12-entry wheel, so the expected
			// range is 0 to 11.
			beginPicker.setup(beginHour/hourUnit, beginMinute/minuteStep, 12, 60/minuteStep, timeFlag);	
			endPicker.setup(endHour/hourUnit, endMinute/minuteStep, 12, 60/minuteStep, timeFlag);
		}else if("AFTERNOON_FLAG".equals(timeFlag)){
			// Afternoon hours are shifted down by 12. For example, 14:30 gives hour index 2 and
			// minute index 6. Hours below 12 would give a negative index, so this flag expects 12
			// to 23.
			beginPicker.setup(beginHour/hourUnit - 12, beginMinute/minuteStep, 12, 60/minuteStep, timeFlag);	
			endPicker.setup(endHour/hourUnit - 12, endMinute/minuteStep, 12, 60/minuteStep, timeFlag);	
		}else{
			beginPicker.setup(beginHour/hourUnit, beginMinute/minuteStep, 24, 60/minuteStep, timeFlag);	
			endPicker.setup(endHour/hourUnit, endMinute/minuteStep, 24, 60/minuteStep, timeFlag);	        			
		}


	}

	@Override
	public final void initListener() {

		Intent intent=new Intent();
		leftLayout.setOnClickListener(new AddTimeCloseClickListener(AddTimeActivity.this));
		rightLayout.setOnClickListener(new AddTimeSaveListener(AddTimeActivity.this,intent));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


}
