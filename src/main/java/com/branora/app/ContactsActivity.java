/*
 * Shows the contact list ten entries at a time. initView opens a loading dialog, clears the shared
 * ContactStore, binds a SimpleAdapter over items using the "name" and "phone" keys, and starts a
 * ContactsLoadTask for the range 1–10. onScroll starts the next task when the last row is visible,
 * advancing startIndex and endIndex by ten. The canLoadMore and noMoreData flags keep it from
 * firing again until they are reset.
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

import com.branora.qgjzqqt.model.ContactData;
import com.branora.qgjzqqt.model.ContactStore;
import com.branora.qgjzqqt.model.Commands;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录界面
 */
public class ContactsActivity extends CommonActivity implements AbsListView.OnScrollListener {
    private MyLinearLayout leftLayout;
    ListView listView;
    ContactStore contactStore;
    ContactData contactData;
    ProgressDialog progressDialog;
    SimpleAdapter adapter;
    List items = new ArrayList();
    View loadMoreView;
    int loadedCount = 0;
    /**
     * False at first and cleared by onScroll before each load; updateLoadState sets it true, so
     * each further page waits for that call.
     */
    boolean canLoadMore = false;
    /**
     * Set by markNoMoreData; onScroll clears it again whenever the last row is not in view.
     */
    boolean noMoreData = false;
    int startIndex;
    int endIndex;

    void markNoMoreData() {
        noMoreData = true;
    }

    void updateLoadState() {
        canLoadMore = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contacts);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initData() {
        leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
        listView = (ListView) findViewById(R.id.listview);
        loadMoreView = LayoutInflater.from(this)
                .inflate(R.layout.listview_page_load, null);
    }

    @Override
    public final void initView() {
        progressDialog = PublicMethod.showLoadingDialog(this);

        contactStore = new ContactStore();

        ContactStore.getStore().clearAll();

        adapter = new SimpleAdapter(this, items, R.layout.item4phonedirectory,
                new String[]{"name", "phone"}, new int[]{R.id.name, R.id.phone});
        listView.setOnScrollListener(this);

        // 添加空的 list view footer
        View view = LayoutInflater.from(this).inflate(
                R.layout.listview_page_load_tem, null);
        // An empty footer, added before setAdapter, which older Android versions required of
        // footer views.
        listView.addFooterView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactsCallItemListener(this));
        startIndex = 1;
        endIndex = 10;
        new ContactsLoadTask(this).execute("");

        PublicMethod.getInstance();
        PublicMethod.initHeaderBar(R.string.back, R.string.hpcx, -1, this);
    }

    @Override
    public final void initListener() {

        leftLayout.setOnClickListener(new ContactsBackClickListener(this));
        super.initListener();
    }

    @Override
    protected void onStart() {
        // Sets the shared Commands.pendingType14 flag each time the screen starts, before
        // super.onStart.
        Commands.pendingType14 = true;
        super.onStart();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if ((firstVisibleItem + visibleItemCount == view.getCount())
                && (canLoadMore) && !noMoreData) {
            // 如果待加载的位置到了最后
            if (firstVisibleItem != 0) {
                canLoadMore = false;
                // Only the empty footer is present at count 1, so loadMoreView is added just once.
                if (listView.getFooterViewsCount() == 1) {
                    listView.addFooterView(loadMoreView);
                }
                // The indices advance before the task reads them. For example, 1–10 becomes 11–20.
                startIndex += 10;
                endIndex += 10;
                new ContactsLoadTask(this).execute("");
            }
        } else {
            if ((firstVisibleItem + visibleItemCount != view.getCount())) {
                noMoreData = false;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
