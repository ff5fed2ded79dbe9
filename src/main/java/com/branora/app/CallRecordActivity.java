/*
 * Lists call records in pages. initView shows a loading dialog, builds the adapter over the
 * records list, adds a placeholder footer and starts the first LoadCallRecordsTask. onScroll
 * starts the next load when the last row is visible, canLoadMore is true and loading is false. The
 * static helpers let other classes set loading, paused and canLoadMore, and onStop clears the
 * store's call log.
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

import com.branora.qgjzqqt.model.CallLogManager;
import com.branora.qgjzqqt.model.Commands;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;

/*
# ==================================================
# =============  拨叫记录界面
# ==================================================
 */
public class CallRecordActivity extends CommonActivity implements AbsListView.OnScrollListener {

	/**
	 * 列表视图控件、 分页加载组件、 数据适配器
	 */
	ListView recordList;
	View loadingFooter;
	SimpleAdapter recordAdapter;

	ProgressDialog progressDialog;

	int pageIndex;// 起始查询记录
	int pageSize;// 每页的记录数

	CallLogManager recordStore;
	/**
	 * The adapter is given this same list, so its rows come from whatever is put in it.
	 */
	List records = new ArrayList();
	int position = 0;

	/**
	 * Starts false, so no paging happens until enableLoadMore is called; onScroll sets it back to
	 * false whenever it starts a load.
	 */
	boolean canLoadMore = false;
	boolean loading = false;
	
	boolean paused = false;

	/**
	 * Static setters that let other classes change these flags on a given activity.
	 */
	static void markLoading(CallRecordActivity activity) {
		activity.loading = true;
	}

	static void markResumed(CallRecordActivity activity) {
		activity.paused = false;
	}

	static void enableLoadMore(CallRecordActivity activity) {
		activity.canLoadMore = true;
	}

	/*
	# ==================================================
	# 初始化
	# ==================================================
	 */
	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_callin_record);

		recordList = (ListView) findViewById(R.id.listview);
		loadingFooter = LayoutInflater.from(this).inflate(
				R.layout.listview_page_load, null);

		super.initData();
	}

	@Override
	public final void initView() {
		progressDialog = PublicMethod.showLoadingDialog(this);

		recordStore = new CallLogManager();
		recordAdapter = new CallRecordAdapter(this, this, records,
				new String[] { "type", "phone", "long", "time" }, new int[] {
				R.id.typeimage, R.id.talkingPhone, R.id.talkingLong,
				R.id.beginTime });
		recordList.setOnScrollListener(this);
		// One footer is present after setup, and onScroll relies on that count to add the loading
		// footer just once.
		recordList.addFooterView(LayoutInflater.from(this).inflate(
				R.layout.listview_page_load_tem, null));

		recordList.setAdapter(recordAdapter);

		// The first page starts at 1 with pageSize 10. Each further load adds 10 to both, giving
		// 11 and 20, then 21 and 30.
		pageIndex = 1;
		pageSize = 10;
		new LoadCallRecordsTask(CallRecordActivity.this).execute("");
	}

	/**
	 * 注册列表项点击事件响应代理对象
	 */
	@Override
	public final void initListener() {
		recordList.setOnItemClickListener(new CallRecordItemClickListener(this));
		super.initListener();
	}


	/*
	# ==================================================
	# =============  列表滚动事件响应代理对象: 分页加载
	# ==================================================
	 */

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 当最后一条数据在屏幕中可见并且当前未处于加载状态时，才进行新的内容加载
		if ((firstVisibleItem + visibleItemCount == view.getCount())
				&& canLoadMore && !loading && visibleItemCount < totalItemCount) {
			canLoadMore = false;

			if (recordList.getFooterViewsCount() == 1) {
				recordList.addFooterView(loadingFooter);
			}
			pageIndex += 10;
			pageSize += 10;
			new LoadCallRecordsTask(CallRecordActivity.this).execute("");
		} else if (firstVisibleItem + visibleItemCount == view.getCount()) {

		} else {
			// loading is cleared only once the list is scrolled away from the bottom.
			loading = false;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		// Sets the shared static Commands.pendingType14 each time the screen starts.
		Commands.pendingType14 = true;
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		// paused becomes true here and is set back to false through markResumed.
		paused = true;
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Clears the store's call log when the screen stops.
		recordStore.getCallLog().clear();
		super.onStop();
	}


}
