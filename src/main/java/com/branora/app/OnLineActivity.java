/*
 * Shows a paged, expandable list filled by OnLineLoadTask that grows as the user reaches the
 * bottom. At the bottom, onScroll adds a loading footer once, moves page and pageSize on by ten
 * and starts another load. loadEnabled (turned back on by expandViews) and loadPaused (set by
 * pauseLoading and cleared when the bottom leaves the screen) stop loads from overlapping or
 * firing again. Commands.pendingType14 is set true whenever the screen is created or started.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.DateIndex;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnLineActivity extends CommonActivity implements AbsListView.OnScrollListener {

	// 数据模型
	DateIndex dataModel;
	// 分类列表
	List<List<Map<String, String>>> groups = new ArrayList<List<Map<String, String>>>();
	List children = new ArrayList();
	ExpandableListView listView;

	SimpleExpandableListAdapter adapter;
	ProgressDialog progressDialog;
	View footerLoadView;
	int page;
	int loadCount= 0;
	int pageSize;
	// 是否允许加载更多
	boolean loadEnabled = false;
	// 暂停加载，直到列表滑离底部
	boolean loadPaused = false;
	private boolean hasPaused = false;

	/**
	 * Holds off further loads until onScroll sees the list's last row leave the screen.
	 */
	void pauseLoading() {
		loadPaused = true;
	}

	/**
	 * Expands every group so that its children show, then turns loading back on after onScroll
	 * turned it off for the load that just started.
	 */
	void expandViews() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		loadEnabled = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Commands.pendingType14 = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		Commands.pendingType14 = true;

		super.onStart();
	}

	@Override
	protected void onPause() {
		hasPaused = true;
		super.onPause();
	}

	@Override
	public final void initData() {
		// 设置无title 
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        // The title feature must be requested before setContentView, so it is done here, ahead of
        // the layout.
        setContentView(R.layout.activity_online);
		listView = (ExpandableListView) findViewById(R.id.expandableListView);
	}

	
	@Override
	public final void initView() {
		
		progressDialog = PublicMethod.showLoadingDialog(this);
		dataModel = new DateIndex();
		dataModel.clearIndex();
		adapter = new OnLineGroupAdapter(this, this, children,
				 new String[] {"time"}, new int[] {R.id.time}, groups,new String[] {"URL"}, new int[] {R.id.URL});
		listView.setOnScrollListener(this);
		// This footer is added before setAdapter, which older platform versions require. It also
		// makes getFooterViewsCount() return 1, which is the condition under which onScroll adds
		// the loading footer exactly once.
		listView.addFooterView(LayoutInflater.from(this).inflate(
				R.layout.listview_page_load_tem, null));
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		footerLoadView = LayoutInflater.from(this).inflate(
				R.layout.listview_page_load, null);
		page = 1;
		pageSize = 10;
		// 异步加载数据
		new OnLineLoadTask(this).execute(new String[] { "" });
	}

	@Override
	public final void initListener() {
		// 子项点击事件
		listView.setOnChildClickListener(new OnLineChildClickListener(this));
		super.initListener();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// 当前屏幕所看到的子项个数
		int visibleLastIndex = firstVisibleItem + visibleItemCount; // 最后被显示到的item索引
		// view.getCount() includes header and footer rows, so this holds once the final row is on
		// screen; the check visibleItemCount < totalItemCount skips loading when everything
		// already fits.
		if (visibleLastIndex == view.getCount() && loadEnabled && !loadPaused && visibleItemCount < totalItemCount) {
			loadEnabled = false; 
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footerLoadView);
			}	
			// Each load moves both values by ten, so page goes 1, 11, 21 and pageSize goes 10, 20,
			// 30.
			page+=10;
			pageSize=pageSize+10;
				// 异步加载数据
				new OnLineLoadTask(this).execute(new String[] { "" });
			} else if (visibleLastIndex != view.getCount()) {
				loadPaused = false;
			}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
