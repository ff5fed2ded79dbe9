/*
 * Shows a paged list of SMS records loaded by SmsRecordLoadTask on a background task, with a
 * loading dialog shown at start. Scrolling to the bottom starts the next load when hasMore is set
 * and no load is marked as running. The load task is expected to report back through
 * enableLoadMore, onNoMoreData and markResumed. A second footer view is added the first time a
 * further page is requested.
 */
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
import com.branora.qgjzqqt.model.MessageParser;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;

public class SmsRecordActivity extends CommonActivity implements AbsListView.OnScrollListener{
	
	MessageParser smsManager;
	SimpleAdapter adapter;
	List items = new ArrayList();
	ProgressDialog progressDialog;
	ListView listView;
	int offset = 0;
	boolean hasMore = false;
	boolean loading = false;
	View footerView;
	boolean paused = false;
	int page;
	int pageSize;

	void onNoMoreData() {
		// Setting loading here blocks new page requests until the user scrolls away from the
		// bottom, where onScroll clears it again.
		loading = true;
	}

	void markResumed() {
		paused = false;
	}

	void enableLoadMore() {
		hasMore = true;
	}

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_smsrecord);
		listView = (ListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(this).inflate(R.layout.listview_page_load, null);
	}

	@Override
	public final void initView() {
		progressDialog = PublicMethod.showLoadingDialog(this);
		smsManager = new MessageParser();
		// Clears the parser's store so records from an earlier visit are not shown again.
		smsManager.getStore().clear();
		adapter = new SmsRecordAdapter(this, this, items, new String[] { "phone", "time", "context" },
				new int[] { R.id.phone, R.id.time, R.id.context });
		listView.setOnScrollListener(this);
		// A placeholder footer is added first, so the footer count is 1 and onScroll adds the real
		// loading footer only once.
		listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.listview_page_load_tem, null));
		listView.setAdapter(adapter);
		this.page = 1;
		// First request: page 1, pageSize 10.
		this.pageSize = 10;
		new SmsRecordLoadTask(this).execute("");
	}

	@Override
	public final void initListener() {
		listView.setOnItemClickListener(new SmsRecordItemClickListener(this));
		super.initListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		// Sets a shared static flag in Commands each time the screen starts.
		Commands.pendingType14 = true;
		super.onStart();
	}

	@Override
    protected void onPause() {
    	paused = true;
        super.onPause();
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 如果拉到底还有数据，加载下一页
		if (firstVisibleItem + visibleItemCount == view.getCount() && hasMore && !loading && visibleItemCount < totalItemCount) {
			// Cleared at once so repeated scroll callbacks at the bottom do not start duplicate
			// loads.
			hasMore = false;
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footerView);
			}
			// Both counters move by 10 each time: 1 and 10 become 11 and 20, then 21 and 30.
			page += 10;
			pageSize += 10;
			new SmsRecordLoadTask(this).execute("");

		} else if (firstVisibleItem + visibleItemCount != view.getCount()) {
			// Leaving the bottom clears the loading block set by onNoMoreData.
			loading = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
