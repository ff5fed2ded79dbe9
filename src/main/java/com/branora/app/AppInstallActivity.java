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

public class AppInstallActivity extends CommonActivity implements AbsListView.OnScrollListener{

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

	static void markLoadComplete(AppInstallActivity activity) {
		activity.loading = true;
	}

	static void markResumed(AppInstallActivity activity) {
		activity.paused = false;
	}

	static void enableLoadMore(AppInstallActivity activity) {
		activity.hasMore = true;
	}

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_app_install);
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
		// Pages are 10 rows with 1-based inclusive bounds: the first page is 1 to 10 and the next
		// is 11 to 20.
		startIndex = 1;
		endIndex   = 10;
		new AppInstallTask(this).execute("");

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
		// This screen owns list 1; the user list uses list 0.
		dataManager.getList(1).clearAll();
		super.onPause();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if (firstVisibleItem + visibleItemCount == view.getCount()
				&& hasMore 
				&& !loading && visibleItemCount < totalItemCount) {
			// Cleared first so repeated onScroll calls at the bottom cannot start a second task
			// for the same page.
			hasMore = false;
			// A count of 1 means only the placeholder footer from initView is present, so the
			// loading footer is added at most once.
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footerView);
			}
			startIndex = startIndex + 10;
			endIndex   = endIndex + 10;
			new AppInstallTask(this).execute("");
		}else if (firstVisibleItem + visibleItemCount != view.getCount()) {
			// Reset whenever the last row is no longer visible.
			loading = false;
		}		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
