/*
 * Restyles the three record tabs whenever the selection changes. Every tab is first painted in the
 * unselected colours, and then the tab matching tabId gets the selected white background and black
 * title.
 */
package com.branora.app;

import android.graphics.Color;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * 修改各选项卡的默认样式，选中的与未选中的使用不同颜色
 */
final class RecordTabChangeListener implements TabHost.OnTabChangeListener {
	
	final RecordActivity activity;
	
	/**
	 * RecordTabChangeListener Class Constructor
	 * @param activity 所属界面
	 */
    RecordTabChangeListener(RecordActivity activity){
		this.activity=activity;
	}

    /**
     * 按选中的标签页更改布局
     * @param tabId 选项卡ID
     */
    @Override
	public final void onTabChanged(String tabId) {
			// The loop bound assumes exactly three tab views, each holding a tvTitle TextView.
			for(int i=0;i<3;i++){//遍历将TabWidget所有的view都设置成未选中
				View v=activity.tabHost.getTabWidget().getChildAt(i);
				v.setBackgroundColor(Color.parseColor("#f2f2f2"));
				TextView tv=(TextView)v.findViewById(R.id.tvTitle);
				tv.setTextColor(Color.parseColor("#66C172"));
			}
		
			//查找选中的当前界面
			View currentV = null;
			// Tab ids are the strings "0" to "2" and map to child indices 0 to 2. For example,
			// tabId "1" restyles child 1.
			if(tabId.equals("0"))
				currentV = activity.tabHost.getTabWidget().getChildAt(0);
			else if(tabId.equals("1"))
				currentV = activity.tabHost.getTabWidget().getChildAt(1);
			else if(tabId.equals("2"))
				currentV = activity.tabHost.getTabWidget().getChildAt(2);
			currentV.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView tvCur=(TextView)currentV.findViewById(R.id.tvTitle);
			tvCur.setTextColor(Color.parseColor("#000000"));
	}

}
