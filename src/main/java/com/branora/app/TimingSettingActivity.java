/*
 * Lets the user pick a time on an hour wheel and a minute wheel, starting from the "hour" and
 * "minute" extras of the launching Intent, each defaulting to 0. The back and save header areas
 * get FinishClickListener and SaveTimeClickListener, both bound to this activity.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;
import com.branora.wheel.widget.WheelView;

public class TimingSettingActivity extends CommonActivity {

	private MyLinearLayout leftLayout, rightLayout;
	private TextView headTitle;
	WheelView hourWheel, minuteWheel;
	/**
	 * Minutes per item on the minute wheel; the starting item index is the minute divided by this
	 * value.
	 */
	int minuteStep = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_timer_setting);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		headTitle = (TextView) findViewById(R.id.head_context);
		hourWheel = (WheelView) findViewById(R.id.hour);
		minuteWheel = (WheelView) findViewById(R.id.minute);
		super.initData();
	}
	
	@Override
	public final void initView() {
		headTitle.setText(R.string.timer);

		hourWheel.setVisibleItems(24);
		hourWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		hourWheel.setWheelForeground(R.drawable.wheel_val_holo);
		// The OR evaluates to 0x88FFFFFF, since the right operand adds no bits.
		hourWheel.setShadowColor(-1, 0x88FFFFFF | 0x00FFFFFF, 0x00FFFFFF);
		hourWheel.setViewAdapter(new HourWheelAdapter(this, this));
		hourWheel.refresh();

		Intent intent = getIntent();
		int hour = intent.getIntExtra("hour", 0);
		// The hour extra is used directly as the item index, so 0 selects the first item.
		hourWheel.setCurrentItem(hour);


		minuteWheel.setVisibleItems(12);
		minuteWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		minuteWheel.setWheelForeground(R.drawable.wheel_val_holo);
		minuteWheel.setShadowColor(-1, 0x88FFFFFF | 0x00FFFFFF, 0x00FFFFFF);
		minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, this));

		// the minute wheel holds one item per minuteStep minutes
		int minute = intent.getIntExtra("minute", 0);
		// Integer division truncates: a minute of 37 gives item 7, the item for 35, and 59 gives
		// item 11.
		minuteWheel.setCurrentItem(minute / minuteStep);

		minuteWheel.refresh();
		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.timer, R.string.save, this);
		super.initView();
	}

	@Override
	public final void initListener() {

		leftLayout.setOnClickListener(new FinishClickListener(this));

		rightLayout.setOnClickListener(new SaveTimeClickListener(this));

		super.initListener();
	}
}
