/*
 * Lists deals grouped by kind in an expandable list. initView shows a loading dialog and binds a
 * DealListAdapter. The adapter maps deal_kind_name of each group entry to textGroup and deal_name
 * of each child entry to textChild, over groupList and childList. initView then starts
 * DealKindLoadTask with this activity, which can reach those lists, adapter and progressDialog
 * through package-visible fields.
 */
package com.branora.qgjzqqt.vnet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.branora.app.R;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.ExpandableGroupAdapter;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

import java.util.ArrayList;
import java.util.List;

public class VnetDealListActivity extends CommonActivity{
    
    List groupList = new ArrayList();
    List childList = new ArrayList();
    private ExpandableListView dealListView;
    private MyLinearLayout leftLayout;
    ProgressDialog progressDialog;
    ExpandableGroupAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deal_list);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void initData() {
        leftLayout = (MyLinearLayout)this.findViewById(R.id.left_layout);
        dealListView = (ExpandableListView)this.findViewById(R.id.expandableListView);
    }

    @Override
    public final void initView() {
        progressDialog = PublicMethod.showLoadingDialog(this);
        PublicMethod.getInstance().initBackHeader("主卡套餐", -1, this);
        adapter = new DealListAdapter(this, getApplicationContext(), groupList, 
                new String[] { "deal_kind_name" }, new int[] { R.id.textGroup }, childList,
                new String[] {  "deal_name" }, 
                new int[] { R.id.textChild }, dealListView);
        dealListView.setAdapter(adapter);
        // Passing null removes the default expand arrow from group rows.
        dealListView.setGroupIndicator(null);
        new DealKindLoadTask(this).execute(new String[] {});
    }

    @Override
    public final void initListener() {
        leftLayout.setOnClickListener(new DealListBackListener(this));
        // Only child taps get a listener; group taps keep the default expand and collapse.
        dealListView.setOnChildClickListener(new DealItemClickListener(this));
    }
}
