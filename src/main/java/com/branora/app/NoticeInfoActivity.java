/*
 * Shows one notice: the heading is the app name followed by a detail label, and the body is the
 * "content" string passed in the starting intent.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;

/** 
 * 公告详细信息
 */
public class NoticeInfoActivity extends CommonActivity {
	private TextView headTextView;
	private TextView noticeTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无title 
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.activity_notice);
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void initData() {
		//获取公告内容
		headTextView=(TextView)findViewById(R.id.head_context);		
		noticeTextView=(TextView)findViewById(R.id.notice_info);		
	}
	@Override
	public final void initView() {
		// The two resource strings are joined with no separator between them.
		headTextView.setText(getResources().getString(R.string.app_name)+getResources().getString(R.string.detail_notice));
		//通过intent获取内容
		Intent intentNotice=getIntent();
		// The body comes only from the intent extra; this screen loads nothing itself.
		String noticeString = intentNotice.getStringExtra("content");
        noticeTextView.setText(noticeString);		
	}
}
