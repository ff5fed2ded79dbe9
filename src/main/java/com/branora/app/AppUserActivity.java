package com.branora.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.AppListStore;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUserActivity extends CommonActivity implements AbsListView.OnScrollListener {

	ListView listView;
	SimpleAdapter adapter;
	ProgressDialog loadingDialog;
	List<Map<String, String>> appList = new ArrayList<Map<String, String>>();
	int totalCount = 0;
	int startIndex;
	int endIndex;
	boolean hasMore = false;
	boolean loading = false;
	boolean paused = false;
	AppListStore dataManager;
	View footerView;

	static void markLoadComplete(AppUserActivity activity) {
		activity.loading = true;
	}

	static void markResumed(AppUserActivity activity) {
		activity.paused = false;
	}

	static void enableLoadMore(AppUserActivity activity) {
		activity.hasMore = true;
	}

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_app_user);
		listView = (ListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(this).inflate(R.layout.listview_page_load, null);
		super.initData();
	}

	@Override
	public final void initView() {
		loadingDialog = PublicMethod.showLoadingDialog(this);
		dataManager = new AppListStore();
		adapter = new SimpleAdapter(
				this, appList,
				R.layout.item4appsearch, new String[]{"appName", "time"},
				new int[]{R.id.appName, R.id.time});

		listView.setOnScrollListener(this);
		listView.addFooterView(LayoutInflater.from(
				this).inflate(R.layout.listview_page_load_tem, null));
		listView.setAdapter(adapter);
		// Rows 1 to 10 first; each further page moves both bounds by 10.
		startIndex = 1;
		endIndex   = 10;
		new AppUserLoadTask(this).execute("");
	}

	@Override
	public final void initListener() {
		super.initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		Commands.pendingType14 = true;
		super.onStart();
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onStop() {		
		// This screen owns list 0; the install list uses list 1.
		dataManager.getList(0).clearAll();
		super.onPause();		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if (firstVisibleItem + visibleItemCount == view.getCount()
				&& hasMore 
				&& !loading && visibleItemCount < totalItemCount) {
			// Cleared before the task starts, so scrolling further at the bottom cannot start
			// another load until hasMore is true again.
			hasMore = false;
			// Only the placeholder footer exists, so the loading footer is added once and never
			// duplicated.
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footerView);
			}
			startIndex = startIndex + 10;
			endIndex   = endIndex + 10;
			new AppUserLoadTask(this).execute("");
		}else if (firstVisibleItem + visibleItemCount != view.getCount()) {
			loading = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
