/*
 * Builds a new entry with a name, a number and a list of allowed time segments. initData sets the
 * window and layout, and initView binds the views, makes a fresh Timer from a new TimerList and
 * shows its segments. Each segment picked on another screen comes back through onActivityResult,
 * is added to callTimes, and the list is rebuilt. updateListHeight sizes the ListView to fit every
 * row, and back returns to CallinActivity.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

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

/*
# ==================================================
# =============  添加亲情号码界面
# ==================================================
 */
public class CallInAddActivity extends CommonActivity {
	private MyLinearLayout leftLayout, rightLayout;
	EditText nameInput, numberInput;
	private LinearLayout addTimeLayout;
	private ListView listView;
	private SimpleAdapter timeAdapter;
	/**
	 * 号码集合
	 */
	TimerList callInStore;

	/**
	 * 时间段列表
	 */
	Timer callTimes;

	ExitConfirmDialog exitConfirmDialog;
	LoadingDialog loadingDialog = new LoadingDialog();

	/**
	 * Builds one map per segment, with its text under "time", and replaces timeAdapter with a new
	 * adapter on each call.
	 */
	final void loadAdapter() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < callTimes.getSegmentCount(); i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("time", callTimes.describeSegment(i));
			data.add(item);
		}
		
		
		timeAdapter = new TimePairAdapter(this,
				getApplicationContext(), data,
				new String[] { "time" },
				new int[] { R.id.pointtime });
		// timeAdapter has to be assigned before updateListHeight runs, because that method
		// measures its rows.
		updateListHeight();
		listView.setAdapter(timeAdapter);
	}


	private void updateListHeight() {
		int totalHeight = 0;
		for (int j = 0; j < timeAdapter.getCount(); j++) {
			View listItem = timeAdapter.getView(j, null, listView);
			listItem.measure(0, 0);// 计算子项View的宽、高
			totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows; for example, 3 rows of 60 px with a 2 px
		// divider give 180 + 2 × 2 = 184. With no rows the divider term is -1 times the divider
		// height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (timeAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	public final void initData() {
		// requestWindowFeature has to precede setContentView, and the layout must be set before
		// initView looks up its views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_call_add);
		super.initData();
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		nameInput = (EditText) findViewById(R.id.name);
		numberInput = (EditText) findViewById(R.id.number);
		addTimeLayout = (LinearLayout) findViewById(R.id.addTime);
		listView = (ListView) findViewById(R.id.listview);

		callInStore = new TimerList();
		// callTimes comes from the freshly created store.
		callTimes = callInStore.newTimer();

		PublicMethod.getInstance().initHeaderBar(R.string.back,
				R.string.addcallinnum, R.string.save, this);

		loadAdapter();

		super.initView();
	}



	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new CallInAddBackListener(this));
		rightLayout.setOnClickListener(new CallInSaveClickListener(this));
		addTimeLayout.setOnClickListener(new AddTimeClickListener(this));
		super.initListener();
	}



	/*
	# ==================================================
	# 返回操作
	# ==================================================
	 */
	@Override
	public void onBackPressed() {
		// Opens CallinActivity and finishes this one, after which the default back handling still
		// runs.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), CallinActivity.class);
		startActivity(intent);
		finish();

		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with result code 1 adds a segment, and missing hour or minute extras
		// default to 0. Every result still reaches the superclass.
		if (requestCode == 1 && resultCode == 1) {
			int beginHour = data.getIntExtra("beginHour", 0);
			int beginMinute = data.getIntExtra("beginMinute", 0);
			int endHour = data.getIntExtra("endHour", 0);
			int endMinute = data.getIntExtra("endMinute", 0);

			callTimes.addSegment(beginHour, beginMinute, endHour, endMinute);
			updateListHeight();
			// Rebuilding the adapter recomputes the list height for the new row count.
			loadAdapter();

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
