/*
 * A single-field text editor reused for several values. The launcher supplies the initial text
 * ("context"), the title resource ("headStr"), a "flag" naming the value and an "index", and save
 * is handled by EditTextSaveListener with a new Intent.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.Window;
import android.widget.EditText;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

/**
 * 编辑文本界面
 * 
 */
public class EditTextActivity extends CommonActivity {
	private MyLinearLayout leftLayout;
	private MyLinearLayout rightLayout;
	EditText editText;
	private String content;
	private int titleResId;
	String flag;
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_text);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		super.initData();
	}

	@Override
	public final void initView() {
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		rightLayout = (MyLinearLayout) findViewById(R.id.right_layout);
		editText = (EditText) findViewById(R.id.edittext);

		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		// -1 when "headStr" is missing; the value is passed on as the header title.
		titleResId = intent.getIntExtra("headStr", -1);
		index = intent.getIntExtra("index", -1);
		content = intent.getStringExtra("context");

		// "my_email".equals(flag) is simply false, not an exception, when no flag is sent.
		if ("my_email".equals(flag)) {// 修改我的邮箱时，将#还原成@
			content = content.replace("#", "@");

		}

		editText.setText(content);

		Editable etext = editText.getText();
		Selection.setSelection(etext, etext.length());// 设置光标在最后

		// 初始化头部
		PublicMethod.getInstance();
		PublicMethod.initHeaderBar(R.string.back, titleResId, R.string.save, this);

	}

	@Override
	public final void initListener() {
		// A fresh result Intent for the save listener, separate from the launching one.
		Intent intent = new Intent();
		leftLayout.setOnClickListener(new EditTextBackListener(this));
		rightLayout.setOnClickListener(new EditTextSaveListener(this, intent));
		super.initListener();
	}
}
