/*
 * Edits one timer entry, chosen by the "position" extra. initView fetches it through
 * TimerList.copyTimer, shows its key in the name field and its name in the phone text. loadAdapter
 * then lists each segment in a ListView sized to show every row at once. Adding a time comes back
 * through onActivityResult, which appends the segment to the same Timer and rebuilds the list.
 * Back, add-time, save and delete clicks go to separate listener classes that receive this
 * activity, and the save and delete listeners share one TimerList.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branora.qgjzqqt.model.Timer;
import com.branora.qgjzqqt.model.TimerList;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExitConfirmDialog;
import com.branora.app.tools.LoadingDialog;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallinSetActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	private LinearLayout addTimeLayout;
	private TextView phoneText;
	private ListView listView;
	private Button deleteButton;
	private CallinTimeAdapter adapter;
	int position;
	/**
	 * The Timer that loadAdapter lists and onActivityResult appends segments to; it is set once in
	 * initView.
	 */
	Timer timer;
	EditText nameEdit;
	ExitConfirmDialog exitDialog;
	LoadingDialog loadingDialog = new LoadingDialog();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_callin_set);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		super.initData();
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		nameEdit = (EditText) findViewById(R.id.name);
		phoneText = (TextView) findViewById(R.id.phone);
		listView = (ListView) findViewById(R.id.listview);
		addTimeLayout = (LinearLayout) findViewById(R.id.addTime);
		deleteButton = (Button) findViewById(R.id.deletebt);

		Intent intent = getIntent();
		// Falls back to -1 when the launcher sends no "position", and that value still goes to
		// copyTimer.
		position = intent.getIntExtra("position", -1);

		TimerList list = new TimerList();
		timer = list.copyTimer(position);

		nameEdit.setText(timer.getKey());
		// Puts the caret after the last character; for example, a 4-character key leaves it at
		// offset 4.
		nameEdit.setSelection(timer.getKey().length());
		phoneText.setText(timer.getName());

		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.callin_set, R.string.save, this);
		// 初始化adapter
		loadAdapter();
		super.initView();
	}

	@Override
	public final void initListener() {
		// The save and delete listeners get this same TimerList, which is separate from the one
		// initView read the timer from.
		TimerList list = new TimerList();
		leftLayout.setOnClickListener(new CallinSetBackListener(this));
		addTimeLayout.setOnClickListener(new CallinSetAddTimeListener(this));
		rightLayout.setOnClickListener(new SaveCallinClickListener(this, list));
		deleteButton.setOnClickListener(new StartCallinClickListener(this, list));
		super.initListener();
	}

	// load timer data to adapter
	final void loadAdapter() {
		// One map per segment, holding its description under "time"; a timer with no segments
		// yields an empty list.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (int i = 0; i < timer.getSegmentCount(); i++) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("time", timer.describeSegment(i));
			data.add(item);
		}
		adapter = new CallinTimeAdapter(this, data);
		// Runs before setAdapter; the height is measured from the new adapter.
		setListHeight();
		listView.setAdapter(adapter);
	}

	// set List's height to show all items
	private void setListHeight() {
		// Measures each row unconstrained (measure(0, 0) is an UNSPECIFIED spec) and adds one
		// divider between rows. For example, three 60px rows with a 2px divider give 180 + 2 × 2 =
		// 184px, so the list itself never needs to scroll.
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request code 1 with result code 1 adds a segment; missing time extras default to 0,
		// i.e. 00:00.
		if (requestCode == 1 && resultCode == 1) {
			int beginHour = intent.getIntExtra("beginHour", 0);
			int beginMinute = intent.getIntExtra("beginMinute", 0);
			int endHour = intent.getIntExtra("endHour", 0);
			int endMinute = intent.getIntExtra("endMinute", 0);
			timer.addSegment(beginHour, beginMinute, endHour, endMinute);
			// loadAdapter then rebuilds the rows from the updated timer and sizes the list again
			// from them.
			setListHeight();
			loadAdapter();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	// 当点击系统返回键的时候执行
	@Override
	public void onBackPressed() {
		// Opens CallinActivity explicitly and finishes instead of calling super, so back always
		// lands there rather than on whatever launched this screen.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), CallinActivity.class);
		startActivity(intent);
		finish();
	}
}
