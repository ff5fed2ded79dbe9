/*
 * Lists route records grouped by date in an expandable list. initView starts RouteTask behind a
 * loading dialog. refreshRoutes rebuilds groupData and childData from RecordManager's state, and
 * RouteDeleteTask also calls it after a delete. The header buttons finish the screen or open the
 * place screen with OpenRoutePlaceListener, and child taps and long presses have their own
 * listeners.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.branora.qgjzqqt.model.RecordManager;
import com.branora.qgjzqqt.model.TimeRange;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 路线查询: 按日期分组的路线记录列表
 */
public class RouteActivity extends CommonActivity {

	/**
	 * One map per date under the key "group"; childData holds that date's child list at the same
	 * index.
	 */
	List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
	List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
	RecordManager recordManager;
	ProgressDialog progressDialog;
	// 查询的起止日期, "" 为不限
	String routeQuery = "";
	String routeFilter = "";
	private ExpandableListView listView;

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_route);
		listView = (ExpandableListView) findViewById(R.id.expandableListView);
	}

	@Override
	public final void initView() {
		PublicMethod.initHeaderBar(R.string.back, R.string.way_search, R.string.add, this);
		listView.setGroupIndicator(null);
		recordManager = new RecordManager();
		progressDialog = PublicMethod.showLoadingDialog(this);
		new RouteTask(this).execute();
	}

	@Override
	public final void initListener() {
		findViewById(R.id.left_layout).setOnClickListener(new RouteFinishListener(this));
		findViewById(R.id.right_layout).setOnClickListener(new OpenRoutePlaceListener(this, new Intent()));
		listView.setOnChildClickListener(new RouteChildClickListener(this));
		listView.setOnItemLongClickListener(new RouteLongClickListener(this));
	}

	/**
	 * Rebuilds the date groups and "HH:mm ~ HH:mm" children from the loaded records.
	 */
	final void refreshRoutes(int result) {
		// Dismissed first, so the loading dialog also closes on the error path.
		progressDialog.dismiss();
		if (result < 0) {
			Toast.makeText(getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
			return;
		}
		groupData.clear();
		childData.clear();
		LinkedHashMap records = RecordManager.getState().getRecords();
		// Dates follow the LinkedHashMap's insertion order. For example, two dates with 3 and 1
		// ranges give a groupData of size 2 and child lists of sizes 3 and 1.
		for (Object date : records.keySet()) {
			Map<String, String> group = new HashMap<String, String>();
			group.put("group", (String) date);
			groupData.add(group);
			List<Map<String, String>> children = new ArrayList<Map<String, String>>();
			for (Object range : (List) records.get(date)) {
				Map<String, String> child = new HashMap<String, String>();
				child.put("child", ((TimeRange) range).format());
				children.add(child);
			}
			childData.add(children);
		}
		// A new adapter is set on every refresh, which binds the list to the rebuilt data.
		listView.setAdapter(new RouteGroupAdapter(this, this, groupData, new String[] { "group" },
				new int[] { R.id.textGroup }, childData, new String[] { "child" },
				new int[] { R.id.textChild }, listView));
	}
}
