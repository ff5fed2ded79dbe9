/*
 * Shows five timer rows, each with a time label and an on/off switch, and edits them through
 * TimePlan. initView opens a loading dialog and starts a TimingLoadThread with a TimingLoadHandler
 * bound to this activity. showTimes copies the stored times into the labels and switches. Row taps
 * and switch changes go to per-row listeners. A time returned from another screen arrives in
 * onActivityResult, which writes it to timerStore and to the row at selectedIndex. timerStore is
 * not assigned in this class, so it must be set before showTimes runs or a result arrives.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branora.qgjzqqt.model.TimingPlanner;
import com.branora.qgjzqqt.model.TimeOfDay;
import com.branora.qgjzqqt.model.TimePlan;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.MySlipSwitch;
import com.branora.app.tools.PublicMethod;

public class TimingActivity extends CommonActivity {

	private MyLinearLayout leftLayout, rightLayout;

	private TextView headTitle;

	private RelativeLayout[] timerLayouts;
	private MySlipSwitch[] slipSwitches;

	/**
	 * Both arrays hold five slots, one per timer row; initData fills them from the ids
	 * timer1..timer5 and slipBtn1..slipBtn5.
	 */
	public TimingActivity() {
		timerLayouts = new RelativeLayout[5];
		slipSwitches = new MySlipSwitch[5];
	}

	TextView[] timerTexts = new TextView[5];

	TimingPlanner timerSettings = new TimingPlanner();

	LoadingDialog helper = new LoadingDialog();

	/**
	 * Row that the next result applies to; it is not set in this class, and onActivityResult uses
	 * it as an index into the five-slot arrays.
	 */
	int selectedIndex;

	TimePlan timerStore;

	TimeOfDay[] timeOfDays;

	String defaultTime = "00:00";

	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_timing);
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public final void initData() {

		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		headTitle = (TextView) findViewById(R.id.head_context);

		timerLayouts[0] = (RelativeLayout) findViewById(R.id.timer1);
		timerLayouts[1] = (RelativeLayout) findViewById(R.id.timer2);
		timerLayouts[2] = (RelativeLayout) findViewById(R.id.timer3);
		timerLayouts[3] = (RelativeLayout) findViewById(R.id.timer4);
		timerLayouts[4] = (RelativeLayout) findViewById(R.id.timer5);

		timerTexts[0] = (TextView) findViewById(R.id.t1);
		timerTexts[1] = (TextView) findViewById(R.id.t2);
		timerTexts[2] = (TextView) findViewById(R.id.t3);
		timerTexts[3] = (TextView) findViewById(R.id.t4);
		timerTexts[4] = (TextView) findViewById(R.id.t5);

		slipSwitches[0] = (MySlipSwitch) findViewById(R.id.slipBtn1);
		slipSwitches[1] = (MySlipSwitch) findViewById(R.id.slipBtn2);
		slipSwitches[2] = (MySlipSwitch) findViewById(R.id.slipBtn3);
		slipSwitches[3] = (MySlipSwitch) findViewById(R.id.slipBtn4);
		slipSwitches[4] = (MySlipSwitch) findViewById(R.id.slipBtn5);

		super.initData();
	}

	@Override
	public final void initView() {
		progressDialog = PublicMethod.showLoadingDialog(this);
		headTitle.setText(R.string.timer);
		new TimingLoadThread(this, new TimingLoadHandler(this)).start();
		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.timer, R.string.save, this);
	}

	@Override
	public final void initListener() {

		leftLayout.setOnClickListener(new TimingBackListener(this));
		rightLayout.setOnClickListener(new TimingSaveListener(this));

		// timerLayouts.length is 5 and also indexes slipSwitches, which has the same size; each
		// switch callback gets its own row index i.
		for (int i = 0; i < timerLayouts.length; i++) {

			timerLayouts[i]
					.setOnClickListener(new TimerButtonListener(this));
			slipSwitches[i].setOnChangeListener(new TimingTextCallback(
					this, i));
		}

		super.initListener();
	}

	Handler handler = new TimingSaveHandler(this);

	// A time of "00:00" means the timer is switched off.
	protected final void showTimes() {

		// timeOfDays must have at most five entries, since each entry indexes the five-slot view
		// arrays.
		this.timeOfDays = this.timerStore.getTimes();

		for (int i = 0; i < timeOfDays.length; i++) {

			timerTexts[i].setText(timeOfDays[i].format());

			// For example, a stored "07:30" does not equal defaultTime, so the switch turns on.
			slipSwitches[i].setOn(!defaultTime.equals(timeOfDays[i]
					.format()));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with result code 1 is handled; the "time" extra is stored, shown and
		// drives the switch, so "00:00" turns the row off and "06:15" turns it on.
		if (requestCode == 1 && resultCode == 1) {

			timerStore.setTime(selectedIndex, data.getStringExtra("time"));

			timerTexts[selectedIndex].setText(data.getStringExtra("time"));

			if (!"00:00".equals(data.getStringExtra("time"))) {
				slipSwitches[selectedIndex].setOn(true);
			} else {
				slipSwitches[selectedIndex].setOn(false);
			}
		}
	}
}
