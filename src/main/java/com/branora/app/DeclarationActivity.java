/*
 * Shows a fixed expandable list of 20 groups, each with one child. initView reads the group titles
 * from R.array.terminal_type, and loadChildData reads each group's single child from
 * R.array.terminal_type_detail at the same index. The adapter is then set, and setListHeight sizes
 * the list so that all rows are laid out at once.
 */
package com.branora.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExpandableGroupAdapter;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 声明界面
 */
public class DeclarationActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	ExpandableListView listView;
	private ExpandableGroupAdapter adapter;
	List groups = new ArrayList();
	List children = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.declaration);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		super.initData();
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		listView = (ExpandableListView) findViewById(R.id.expandableListView);
	}

	@Override
	public final void initView() {

		// 初始化头部
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, R.string.declaration, -1, this);

		// Both arrays must hold at least 20 entries, or getStringArray(...)[i] throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 20; i++) {
			HashMap<String, String> curGroupMap = new HashMap<String, String>();
			groups.add(curGroupMap);
			curGroupMap.put("group", getResources().getStringArray(R.array.terminal_type)[i]);
		}
		loadChildData();
		// 禁用默认的指示器
		listView.setGroupIndicator(null);
		adapter = new DeclarationExpandableAdapter(this, getApplicationContext(), groups, new String[] { "group" },
				new int[] { R.id.textGroup }, children, new String[] { "text" }, new int[] { R.id.text }, listView);
		listView.setAdapter(adapter);
		listView.setOnGroupExpandListener(new DeclarationGroupExpandListener(this));
		setListHeight(listView);
		super.initView();
	}

	@Override
	public final void initListener() {
		leftLayout.setOnClickListener(new DeclarationBackClickListener(this));
	}

	/**
	 * 加载子项的数据
	 */
	private void loadChildData() {
		for (int k = 0; k < 20; k++) {
			List childList = new ArrayList();
			HashMap<String, String> curChildMap = new HashMap<String, String>();
			// Each group's child list holds exactly one map, keyed "text", which is the key passed
			// to the adapter for children.
			childList.add(curChildMap);
			curChildMap.put("text", getResources().getStringArray(R.array.terminal_type_detail)[k]);
			children.add(childList);
		}
	}

	private static void setListHeight(ExpandableListView list) {
		// getAdapter on an ExpandableListView returns the flat adapter of visible rows, so right
		// after setAdapter it counts only the 20 collapsed groups.
		ListAdapter adapter = list.getAdapter();
		int count = adapter.getCount();
		int height = 0;
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, list);
			listItem.measure(0, 0);
			height += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// For example, 20 groups of 50px with a 1px divider give 1000 + 1 × 19 = 1019px.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
		list.requestLayout();
	}
}
